package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$1`
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`

class AnaSayfaCanliSerit(
    private val list: List<*>,
    private val durum: CanliDurum,
    private val durumu: UygulamaDurumu,
    private val classId: Int,
) : Function1<LazyListIntervalContent, Any> {

    /**
     * Both branches build a key, a content type and an item renderer from the same list. They
     * differ only in constants and in the last argument to AnaSayfaItems41. An empty list emits no
     * items.
     */
    override fun invoke(p0: LazyListIntervalContent): Any {
        when (this.classId) {
            0 -> {
                val keyLambda = `AsyncImagePainter$$ExternalSyntheticLambda0`(8)
                val listSize = list.size
                val keyFunc = `AndroidPopup_androidKt$Popup$4$1`(keyLambda, 9, list)
                val contentType = DetayDiziItems49(1, list)
                val itemContentLambda =
                    ComposableLambdaImpl(-632812321, AnaSayfaItems41(list, durum, durumu, list, 1), true)
                // Keys must not repeat anywhere in the lazy list, including other rows, or Compose
                // throws during layout.
                p0.items(
                    listSize,
                    key = keyFunc,
                    contentType = contentType,
                    itemContent = itemContentLambda,
                )
                return Unit
            }

            else -> {
                val keyLambda2 = `AsyncImagePainter$$ExternalSyntheticLambda0`(5)
                val listSize2 = list.size
                val keyFunc2 = `AndroidPopup_androidKt$Popup$4$1`(keyLambda2, 12, list)
                val contentType2 = DetayDiziItems49(3, list)
                val itemContentLambda2 =
                    ComposableLambdaImpl(-632812321, AnaSayfaItems41(list, durum, durumu, list, 0), true)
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
