package com.cyvarel.uygulama.ui

/** Platform/keşfet filtresinin içerik türü; [ad] seçenek olarak gösterilir. */
enum class IcerikTuru(val ad: String) {
    Film("Filmler"), Dizi("Diziler"), Tumu("Tümü")
}
