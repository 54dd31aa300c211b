package com.cyvarel.uygulama.ui

// One class serves several lists: kinds 16 and 19 yield the item itself, every other kind yields null.
class DiziItemsSelector(
  private val tur: Int,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    val item = items[index]
    // For kinds 16 and 19 every item must be an Int, or the cast throws.
    return if (tur == 16 || tur == 19) item as Int else null
  }
}
