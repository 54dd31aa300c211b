package com.cyvarel.uygulama.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key

/**
 * TV'de kullanıcı adı, şifre ve sunucu alanlarını sırayla dolduran form durumu.
 */
internal class TvFormu(
    baslangic: String,
    private val arkaUcDegisti: (String) -> Unit,
) {
    var kullanici by mutableStateOf("")
    var sifre by mutableStateOf("")
    var arkaUc by mutableStateOf(baslangic)
    var aktif by mutableStateOf(Alan.Kullanici)
    val yutulanTuslar = LinkedHashSet<Key>()

    val metin: String
        get() = when (aktif) {
            Alan.Kullanici -> kullanici
            Alan.Sifre -> sifre
            Alan.ArkaUc -> arkaUc
        }

    /**
     * Appends to the active field. For ArkaUc this also fires arkaUcDegisti.
     */
    fun ekle(parca: String) = yaz(metin + parca)

    /** Etkin alanın son harfini siler. */
    fun sil() = yaz(metin.dropLast(1))

    fun yaz(metin: String) {
        when (aktif) {
            Alan.Kullanici -> kullanici = metin
            Alan.Sifre -> sifre = metin
            Alan.ArkaUc -> {
                arkaUc = metin
                // Only the server field notifies the caller of edits.
                arkaUcDegisti(metin)
            }
        }
    }

    /** Kullanıcı adı doluysa şifreye geçer ya da girişi başlatır; aksi halde kullanıcı alanına döner. */
    fun bitti(girisYap: (kullanici: String, sifre: String) -> Unit) {
        // From ArkaUc, or with a blank user name, this always returns to the user field.
        if (aktif != Alan.ArkaUc && kullanici.isNotBlank()) {
            // The password is checked with isEmpty, so a spaces-only password still triggers
            // login.
            if (sifre.isEmpty()) aktif = Alan.Sifre
            else girisYap(kullanici, sifre)
        } else aktif = Alan.Kullanici
    }
}
