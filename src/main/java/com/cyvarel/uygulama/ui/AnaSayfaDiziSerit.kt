package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$1`
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`

class AnaSayfaDiziSerit(
    private val list: List<*>,
    private val durumu: IcerikDurumu,
    private val durumu1: UygulamaDurumu,
    private val classId: Int,
) : Function1<LazyListIntervalContent, Any> {

    /**
     * Both branches take the key, content type and item renderer from one list. They differ only
     * in constants and in the last argument to AnaSayfaItems50. An empty list contributes no
     * items.
     */
    override fun invoke(p0: LazyListIntervalContent): Any {
        when (this.classId) {
            0 -> {
                val keyLambda = `AsyncImagePainter$$ExternalSyntheticLambda0`(7)
                val listSize = list.size
                val keyFunc = `AndroidPopup_androidKt$Popup$4$1`(keyLambda, 10, list)
                val contentType = DetayDiziItems49(2, list)
                val itemContentLambda =
                    ComposableLambdaImpl(-632812321, AnaSayfaItems50(list, durumu, durumu1, 1), true)
                // A duplicate key, even one coming from another row, makes Compose throw during
                // layout.
                p0.items(
                    listSize,
                    key = keyFunc,
                    contentType = contentType,
                    itemContent = itemContentLambda,
                )
                return Unit
            }

            else -> {
                val keyLambda2 = `AsyncImagePainter$$ExternalSyntheticLambda0`(10)
                val listSize2 = list.size
                val keyFunc2 = `AndroidPopup_androidKt$Popup$4$1`(keyLambda2, 14, list)
                val contentType2 = DetayDiziItems49(4, list)
                val itemContentLambda2 =
                    ComposableLambdaImpl(-632812321, AnaSayfaItems50(list, durumu, durumu1, 0), true)
                p0.items(
                    listSize2,
                    key = keyFunc2,
                    contentType = contentType2,
                    itemContent = itemContentLambda2,
                )
                return Unit
            }
        }
    }
}
