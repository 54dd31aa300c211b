package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.`RootMeasurePolicy$measure$4`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$1`
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`

class AnaSayfaSeritIcerik(
    private val list: ArrayList<*>,
    private val durumu: UygulamaDurumu,
    private val classId: Int,
) : Function1<LazyListIntervalContent, Any> {

    /**
     * The three branches differ only in constants and item factories. Each emits list.size items,
     * so an empty list adds nothing to the lazy list.
     */
    override fun invoke(p0: LazyListIntervalContent): Any {
        when (this.classId) {
            0 -> {
                val keyLambda = `AsyncImagePainter$$ExternalSyntheticLambda0`(4)
                val listSize = list.size
                val keyFunc = `AndroidPopup_androidKt$Popup$4$1`(keyLambda, 8, list)
                val contentType = `RootMeasurePolicy$measure$4`(4, list)
                val itemContentLambda =
                    ComposableLambdaImpl(-632812321, AnaSayfaItems37(list, durumu, 1), true)
                // Compose requires keys to be unique across the whole lazy list, so keyFunc must
                // give a distinct key to every element of list.
                p0.items(
                    listSize,
                    key = keyFunc,
                    contentType = contentType,
                    itemContent = itemContentLambda,
                )
                // Unit is returned only to fill the Any result of Function1.
                return Unit
            }

            1 -> {
                val keyLambda2 = `AsyncImagePainter$$ExternalSyntheticLambda0`(6)
                val listSize2 = list.size
                val keyFunc2 = `AndroidPopup_androidKt$Popup$4$1`(keyLambda2, 11, list)
                val contentType2 = `RootMeasurePolicy$measure$4`(5, list)
                val itemContentLambda2 =
                    ComposableLambdaImpl(-632812321, AnaSayfaItems37(list, durumu, 0), true)
                p0.items(
                    listSize2,
                    key = keyFunc2,
                    contentType = contentType2,
                    itemContent = itemContentLambda2,
                )
                return Unit
            }

            else -> {
                val keyLambda3 = DetayLambda8(27)
                val listSize3 = list.size
                val keyFunc3 = KatalogItems26(9, list, keyLambda3)
                val contentType3 = `RootMeasurePolicy$measure$4`(8, list)
                // This branch passes the same list twice to ListemItems17.
                val itemContentLambda3 =
                    ComposableLambdaImpl(-632812321, ListemItems17(6, durumu, list, list), true)
                p0.items(
                    listSize3,
                    key = keyFunc3,
                    contentType = contentType3,
                    itemContent = itemContentLambda3,
                )
                return Unit
            }
        }
    }
}
