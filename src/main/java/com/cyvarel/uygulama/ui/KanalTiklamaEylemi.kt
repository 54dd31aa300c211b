/*
 * A click action that either toggles a channel's favourite flag in Kutuphane or flips its hidden
 * status, then records the change time under a "g:" key and saves.
 */
package com.cyvarel.uygulama.ui

class KanalTiklamaEylemi(

    private val kutuphane: com.cyvarel.uygulama.veri.Kutuphane,

    private val kanal: com.cyvarel.uygulama.veri.Kanal,

    private val classId: Int

) : Function0<Unit> {

    override fun invoke() {

        // classId 0 and 1 both toggle the favourite; any other value takes the hidden-channel
        // path.
        when (classId) {

            0 -> {

                kutuphane.favoriDegistir(kanal.akisId)

                Unit

            }

            1 -> {

                kutuphane.favoriDegistir(kanal.akisId)

                Unit

            }

            else -> {

                val id = kanal.akisId

                val kutuphane2 = kutuphane

                val obj = Integer.valueOf(id)

                val gizli =

                    kutuphane2.gizliKanallar

                // remove returns false when the id was absent, so add runs only then; a hidden id
                // is unhidden, and a visible one is hidden.
                if (!gizli.remove(obj)) {

                    gizli.add(obj)

                }

                kutuphane2.degisimler.put(

                    "g:${id}",

                    System.currentTimeMillis()
                )

                kutuphane2.kaydet()

                Unit

            }

        }

    }

}
