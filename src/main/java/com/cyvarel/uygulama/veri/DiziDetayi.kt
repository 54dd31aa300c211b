package com.cyvarel.uygulama.veri

/** Dizi detayı + sezonlara göre gruplanmış bölüm listesi. */
data class DiziDetayi(val dizi: Dizi, val bolumler: LinkedHashMap<Int, List<Bolum>>, val fragman: String?) {
    val sezonlar: List<Int> get() = bolumler.keys.sorted()

    /** Tüm bölümler sıralı (sezon → bölüm) — "sıradaki bölüm" için. */
    val sirali: ArrayList<Bolum> get() = sezonlar.flatMapTo(ArrayList()) { bolumler.getValue(it) }

    /**
     * Crosses into the next season; null for the last episode or an unknown id.
     */
    fun sonraki(bolum: Bolum): Bolum? {
        // Built anew on every access; read once.
        val s = sirali
        val i = s.indexOfFirst { it.id == bolum.id }
        return if (i >= 0) s.getOrNull(i + 1) else null
    }
}
