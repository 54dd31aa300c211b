package com.cyvarel.uygulama.ui

class DegistirVeYukleEylemi : Function0<Unit> {
    val classId: Int
    val target: Any?
    val flag: Boolean

    /**
     * With classId 0 the callback gets the negation of flag, so a captured true passes false.
     */
    constructor(function1: Function1<Boolean, Unit>, flag: Boolean) {
        this.classId = 0
        this.target = function1
        this.flag = flag
    }

    /**
     * With classId 1, flag picks the loader: true calls filmleriYukle and false calls
     * dizileriYukle, each with false.
     */
    constructor(flag: Boolean, icerikDurumu: IcerikDurumu) {
        this.classId = 1
        this.flag = flag
        this.target = icerikDurumu
    }

    public override fun invoke() {
        when (this.classId) {
            0 -> (this.target as Function1<Boolean, Unit>).invoke(!this.flag)
            else -> {
                val icerikDurumu = this.target as IcerikDurumu
                if (this.flag) {
                    icerikDurumu.filmleriYukle(false)
                } else {
                    icerikDurumu.dizileriYukle(false)
                }
            }
        }
    }
}
