/*
 * Keeps the app-wide state for a Compose UI: a back stack of Ekran screens, the signed-in Hesap,
 * the library and content/live states, and observable flags the screens read. Startup runs baslat,
 * then ilkEkran. From there it goes either to acikBasla, which logs in with the shared account
 * from ayar, or to a silent login with stored credentials. That leads to devam for the
 * device-limit check and then to kabugaGec. kabugaGec builds Kutuphane, IcerikDurumu and
 * CanliDurum, then starts sync, the update check and background device checks. kutuphane and
 * icerik are lateinit and only assigned in kabugaGec, so the code that uses them needs the shell
 * to have been reached first. Transfer codes encrypt the library, plus the account or a shared
 * sync id, into a backend record that is looked up by a SHA-256 of the code.
 */
package com.cyvarel.uygulama.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.HataKaydi
import com.cyvarel.uygulama.HatirlaticiAlici
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.veri.CihazSonucu
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.DiziDetayi
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.GirisSonucu
import com.cyvarel.uygulama.veri.Hatirlatici
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.OynatmaOgesi
import com.cyvarel.uygulama.veri.Program
import com.cyvarel.uygulama.veri.Tasima
import com.cyvarel.uygulama.veri.UzakAyar
import com.cyvarel.uygulama.veri.ayar
import com.cyvarel.uygulama.veri.ayarCoz
import com.cyvarel.uygulama.veri.cihazCikar
import com.cyvarel.uygulama.veri.cihazListesi
import com.cyvarel.uygulama.veri.hataGonder
import com.cyvarel.uygulama.veri.tasimaAl
import com.cyvarel.uygulama.veri.tasimaOlustur
import com.cyvarel.uygulama.veri.metin
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Every navigation change goes through yigin. It never becomes empty, because geriDon keeps the
 * bottom entry and kok adds the new root before trimming the rest.
 */
class UygulamaDurumu(val s: Servisler, val kapsam: CoroutineScope) {
    // Gezinme yığını: en üstteki şu anki ekran. Ekran.Acilis ile başlar.
    val yigin = mutableStateListOf<Ekran>(Ekran.Acilis)
    /**
     * Relies on yigin never being empty; last() would throw otherwise.
     */
    val ekran: Ekran get() = yigin.last()

    /**
     * Null until devam or kabugaGec assigns it; sifirla and saglayiciDegistiyseYenidenKur clear it
     * again, and several methods return early while it is null.
     */
    var hesap: Hesap? = null
    /**
     * Assigned only in kabugaGec. Reading it before then throws
     * UninitializedPropertyAccessException, which is why esitle checks ::kutuphane.isInitialized.
     */
    lateinit var kutuphane: Kutuphane
    /**
     * Assigned only in kabugaGec, together with kutuphane, for the Hesap passed there.
     */
    lateinit var icerik: IcerikDurumu

    // Gezinme sonrası odağın gideceği hedef
    var sayfaHedefi: FocusRequester? = null

    var sekme by mutableStateOf(Sekme.Ana)

    /**
     * Set by the blank-field check in girisYap and by ilkEkran when stored credentials are
     * rejected.
     */
    var girisHatasi by mutableStateOf<String?>(null)
    /**
     * Shared guard for girisYap, cihaziCikar and yenidenDene: each returns while it is true and
     * sets it before launching its work.
     */
    var mesgul by mutableStateOf(false)
    /**
     * Created in kabugaGec and nulled in saglayiciDegistiyseYenidenKur; oynaticiKapat and
     * hatirlaticiKanalinaGec use safe calls so a null value is tolerated.
     */
    var canli by mutableStateOf<CanliDurum?>(null)

    // Uzaktan ayar: son kaydedilen varsa o, yoksa varsayılan
    var ayar by mutableStateOf(
        s.depo.ayarlar
            .getString("sonAyar", null)?.let { ayarCoz(it) }
            ?: UzakAyar("cyvarel", listOf("").filter { !it.isBlank() }, "ts", null, emptyList(), true, emptyList(), emptyList(), "", emptyList(), emptyList(), "acik", "", "")
    )
        /**
         * Within this class only ayarYenile assigns it after initialization.
         */
        private set
    /**
     * Derived in ilkEkran from ayar.erisim: any value other than "hesap" means open access, where
     * device listing and removal return without calling the backend.
     */
    var acikErisim by mutableStateOf(false)
        private set

    // Açık erişimde cihazlar arası eşitleme için ortak kimlik
    var ortakKimlik by mutableStateOf(
        s.depo.kasa?.getString("esitleme", null))
        /**
         * Changed only through ortakKimlikAyarla, which writes the value to s.depo.kasa first;
         * when kasa is null, the state still changes but nothing is stored.
         */
        private set

    // Güncelleme denetçisi
    val guncelleme = Guncelleme(s, kapsam)

    // Ayarlar ekranının açık alt bölümü
    var ayarBolumu by mutableStateOf(AyarBolumu.Hesap)
    /**
     * True when a crash log exists and automatic reporting is off; hataRaporuKarar clears it.
     */
    var hataRaporuBekliyor by mutableStateOf(false)
    var aktifHatirlatici by mutableStateOf<Hatirlatici?>(null)
    // Bildirim izni yokken hatırlatıcı kurulunca gösterilen bilgi
    var bildirimTekrar by mutableStateOf<Hatirlatici?>(null)

    // Oynatıcı açıkken hatırlatıcıdan istenen kanal
    var kanalIstegi by mutableStateOf<Kanal?>(null)

    // Her artışta içeriğe odak istenir
    var odakTetik by mutableIntStateOf(0)
    // TV: Ara'dan aramaya geçildi; kabuk dönüşte odağı Ara düğmesine verir
    var aramadanDonus = false
    /**
     * Counted together with ayar.duyurular in okunmamisDuyuruSayisi.
     */
    val yerelDuyurular = mutableStateListOf<Duyuru>()

    init {
        // The stored index is clamped to the table, so a value like -1 or 99 picks the first or
        // last colour instead of throwing.
        Renk.Vurgu = VURGU_RENKLERI[s.depo.ayarlar.getInt("vurgu", 0).coerceIn(0, VURGU_RENKLERI.lastIndex)]
        // Applies the rules from the initial ayar, saved or default, before any fetch; ayarYenile
        // applies them again after each successful refresh.
        Platformlar.kurallariAyarla(ayar.platformKurallari, ayar.gizliKategoriler, ayar.oncelikliKategoriler)
    }

    var acilisKanaliBakildi = false

    var baslayincaGecilecek: Hatirlatici? = null

    // Taşımayla gelen, kabuğa geçince birleştirilecek kütüphane
    var bekleyenBelge: JsonObject? = null

    /**
     * Holds the background job launched at the end of kabugaGec. It is cancelled before a new one
     * starts and when the provider changes, so at most one runs from here.
     */
    var denetimIsi: Job? = null

    val filmKatalogu = KatalogDurumu()
    val diziKatalogu = KatalogDurumu()
    /**
     * Built lazily by canliOynatici and reused; saglayiciDegistiyseYenidenKur releases and nulls
     * it.
     */
    var canliExo: ExoPlayer? = null
    val platformFiltresi = FiltreDurumu()

    // Ayar sunucudan taze alındı mı
    var ayarAlindi = false
        /**
         * Becomes true only after a successful ayarYenile. It picks the device-check timeout in
         * devam and the Hazirlaniyor argument in acikBasla.
         */
        private set

    /**
     * Epoch millis of the last successful refresh. 0 means never, so onePlanaGeldi refreshes on
     * the first foreground once an account exists.
     */
    var ayarZamani = 0L
    /**
     * Reads kutuphane, so it can only be used after kabugaGec.
     */
    val okunmamisDuyuruSayisi: Int get() = (yerelDuyurular + ayar.duyurular).count { it.id !in kutuphane.okunanDuyurular }

    /**
     * Below API 33 there is no runtime notification permission, so the check is true without
     * asking the system.
     */
    val bildirimIzniVar: Boolean
        get() = Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(s.uygulama, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED

    suspend fun ayarYenile() {
        // If ayar() returns null, ayar, ayarAlindi and ayarZamani all stay as they were.
        s.arkaUc.ayar()?.let {
            ayar = it; ayarAlindi = true; ayarZamani = System.currentTimeMillis()
            // Kurallar ayar her yenilendiğinde güncellenir
            Platformlar.kurallariAyarla(it.platformKurallari, it.gizliKategoriler, it.oncelikliKategoriler)
        }
    }

    /**
     * Computed on every call from the account and the current ayar.saglayiciKimlik, so a refreshed
     * provider id takes effect right away.
     */
    suspend fun anahtar(hesap: Hesap): String = s.hesapAnahtari(hesap, ayar.saglayiciKimlik)

    /**
     * Gives a label only when the record has a device id different from this device's; records
     * without a device id give null.
     */
    fun baskaCihazEtiketi(i: Izleme): String? =
        i.cihazId?.takeIf { it != s.depo.cihazId }
            ?.let { if (i.cihazTuru == "tv") "TV'DE" else "TELEFONDA" }

    suspend fun baskaCihaziCikar(cihaz: Cihaz) {
        // Open access skips device removal and listing: both return without a backend call, and
        // listing gives null.
        if (acikErisim) return
        val h = hesap ?: return
        s.arkaUc.cihazCikar(anahtar(h), cihaz.id)
    }

    suspend fun cihazlariGetir(): List<Cihaz>? {
        if (acikErisim) return null
        val h = hesap ?: return null
        return s.arkaUc.cihazListesi(anahtar(h))
    }

    fun cihaziCikar(h: Hesap, cihaz: Cihaz) {
        if (mesgul) return
        mesgul = true
        // mesgul is set before launching, so repeated taps are ignored while it stays true.
        kapsam.launch { CihaziCikarLambda(this@UygulamaDurumu, h, cihaz)() }
    }

    // Ayar yenilemesi başlatılır; kayıtlı ayar yoksa sonu beklenir, varsa en çok 2,5 sn
    suspend fun baslat() {
        // The refresh starts at once; the joins below only decide how long startup waits for it.
        val yenileme = kapsam.launch { BaslatYenilemeLambda(this@UygulamaDurumu)() }
        if (s.depo.ayarlar.getString("sonAyar", null) == null) {
            BaslatJoinLambda(yenileme)()
        } else {
            // When the 2500 ms pass, ilkEkran runs with the saved copy while the refresh keeps
            // going and updates ayar later.
            withTimeoutOrNull(2500L) { BaslatJoinLambda(yenileme)() }
        }
        ilkEkran()
    }

    fun girisYap(kullanici: String, sifre: String) {
        if (mesgul) return
        // The blank check happens before mesgul is set, so the error shows without starting a
        // login.
        if (kullanici.isBlank() || sifre.isBlank()) { girisHatasi = "Kullanıcı adını ve şifreni yaz."; return }
        mesgul = true; girisHatasi = null
        kapsam.launch { GirisYapIslemi(this@UygulamaDurumu, kullanici, sifre)(this) }
    }

    // Açık erişimde ortak hesapla, değilse kayıtlı hesapla sessiz giriş
    suspend fun ilkEkran() {
        // Recomputed on each call, so a server-side change of erisim switches mode on the next
        // ilkEkran.
        acikErisim = ayar.erisim != "hesap"
        if (acikErisim) return acikBasla()
        val d = s.depo.kasa
        // All three stored values are needed; a missing one, or a null kasa, leads to the Giris
        // screen.
        val sunucu = d?.getString("sunucu", null); val kullanici = d?.getString("kullanici", null); val sifre = d?.getString("sifre", null)
        val saklanan = if (sunucu != null && kullanici != null && sifre != null)
            Hesap(sunucu, kullanici, sifre) else null
        if (saklanan == null) { kok(Ekran.Giris); return }
        // Logs in against the server list from ayar with the stored user and password; the stored
        // sunucu is not passed to girisYap.
        when (val son = s.xtream.girisYap(ayar.sunucular, saklanan.kullanici, saklanan.sifre)) {
            is GirisSonucu.Tamam -> { s.depo.hesap = son.hesap; devam(son.hesap) }
            // Rejected credentials are removed from storage, so the next start does not retry
            // them.
            GirisSonucu.YanlisBilgi -> { s.depo.hesap = null; girisHatasi = "Hesap bilgilerin değişmiş olabilir. Yeniden giriş yap."; kok(Ekran.Giris) }
            // When no server answers, the shell opens with the stored account and the device check
            // in devam is skipped.
            GirisSonucu.Ulasilamadi -> kabugaGec(saklanan)
        }
    }

    suspend fun acikBasla() {
        val a = ayar
        // Open access moves the settings screen off the Hesap section to Genel.
        if (ayarBolumu == AyarBolumu.Hesap) ayarBolumu = AyarBolumu.Genel
        // With no servers or no shared user there is nothing to log in with. The argument to
        // Hazirlaniyor is true only when ayar was neither fetched nor saved before.
        if (a.sunucular.isEmpty() || a.acikKullanici.isBlank()) {
            // Ortak hesap tanımlı değil
            kok(Ekran.Hazirlaniyor(!(ayarAlindi || s.depo.ayarlar.getString("sonAyar", null) != null)))
            return
        }
        when (val son = s.xtream.girisYap(a.sunucular, a.acikKullanici, a.acikSifre)) {
            is GirisSonucu.Tamam -> kabugaGec(son.hesap)
            // Wrong shared credentials show Hazirlaniyor(false) rather than a login form.
            GirisSonucu.YanlisBilgi -> kok(Ekran.Hazirlaniyor(false))
            // Offline fallback builds a Hesap from the first server with trailing slashes trimmed;
            // first() has an element because of the emptiness check above.
            GirisSonucu.Ulasilamadi -> kabugaGec(Hesap(a.sunucular.first().trimEnd('/'), a.acikKullanici, a.acikSifre))
        }
    }

    // Açık erişimde sağlayıcı ya da ortak hesap değiştiyse baştan kurulur
    suspend fun saglayiciDegistiyseYenidenKur() {
        val h = hesap ?: return
        // Acts only in open access and after fresh settings; otherwise it returns with no side
        // effects.
        if (!acikErisim || !ayarAlindi) return
        val a = ayar
        // Keeps the current setup when the mode is still open and the shared user, the password
        // and one server (compared without trailing slash) all match the account.
        if (a.erisim != "hesap" && a.acikKullanici == h.kullanici && a.acikSifre == h.sifre &&
            a.sunucular.any { it.trimEnd('/') == h.sunucu }) return
        // Teardown order: cancel the background job, drop the account and live state, show Acilis,
        // release the live player, then run ilkEkran again.
        denetimIsi?.cancel()
        hesap = null
        canli = null
        kok(Ekran.Acilis)
        // Nulling it makes canliOynatici build a new player for the next account.
        canliExo?.release()
        canliExo = null
        ilkEkran()
    }

    suspend fun devam(yeni: Hesap) {
        hesap = yeni
        val anahtar = anahtar(yeni)
        // With fresh settings the device check may take up to 5000 ms, otherwise 1000 ms; a
        // timeout gives null.
        val sınır = if (ayarAlindi) 5000L else 1000L
        // Only a Sinir result stops here and shows device selection with the returned devices; any
        // other result, or null, continues into the shell.
        val cihaz = withTimeoutOrNull(sınır) { DevamSonucLambda(this@UygulamaDurumu, anahtar, yeni)() }
        (cihaz as? CihazSonucu.Sinir)?.let { kok(Ekran.CihazSec(yeni, it.cihazlar)); return }
        kabugaGec(yeni)
    }

    fun kabugaGec(yeni: Hesap) {
        hesap = yeni
        // The library id comes from ozet, so each provider and user pair gets its own library.
        kutuphane = Kutuphane(s.uygulama, ozet(yeni), kapsam)
        icerik = IcerikDurumu(s, yeni, kapsam)
        val durum = CanliDurum(s, yeni, kapsam)
        durum.yukle(false)
        canli = durum
        kok(Ekran.Kabuk)
        // Taşımayla gelen kütüphane bekliyorsa birleştir.
        val belge = bekleyenBelge
        if (belge != null) {
            // Cleared before merging, so a later kabugaGec does not merge the same document again.
            bekleyenBelge = null
            kutuphane.birlestir(belge)
            // Tasindi goes on top of Kabuk and shows the counts after the merge.
            yigin += Ekran.Tasindi(TasimaOzeti(kutuphane.favoriKanallar.size, kutuphane.listem.size, kutuphane.izlemeler.size))
        } else if (!s.tvMi && ayar.bildirimIzniSor
            && Build.VERSION.SDK_INT >= 33 && kutuphane.bildirimSoruldu == 0L && !bildirimIzniVar) {
            // Shown only when no transfer is pending, on non-TV devices, API 33+, with ayar
            // allowing it, bildirimSoruldu still 0 and permission not granted.
            yigin += Ekran.BildirimIzni
        }
        guncelleme.denetle(ayar.surum, kutuphane.otoGuncelle)
        // With a crash log present, exactly one path applies: with automatic reporting off the UI
        // asks, with it on hataRaporuKarar(true) sends the log and deletes the file.
        hataRaporuBekliyor = HataKaydi.oku(s.uygulama) != null && !kutuphane.otoRapor
        if (HataKaydi.oku(s.uygulama) != null && kutuphane.otoRapor) hataRaporuKarar(true)
        esitle()
        // Personal accounts repeat the device check in the background. A Sinir result replaces the
        // whole stack with device selection, even from inside the shell.
        if (!acikErisim) {
            val h = hesap
            if (h != null) kapsam.launch {
                val sonuc = DevamSonucLambda(this@UygulamaDurumu, anahtar(h), h)()
                if (sonuc is CihazSonucu.Sinir) kok(Ekran.CihazSec(h, sonuc.cihazlar))
                else CihazlariDenetleLambda(this@UygulamaDurumu, h)()
            }
        }
        denetimIsi?.cancel()
        denetimIsi = kapsam.launch {
            // Fetches settings here if startup stopped waiting before they arrived.
            if (!ayarAlindi) ayarYenile()
            // Kendi eşyordamında: yeniden kurulum denetimIsi'ni, yani bu işi iptal eder.
            kapsam.launch { saglayiciDegistiyseYenidenKur() }
            // The rest of the shell work runs inside this job, after the settings fetch.
            KabugaGecIslemi(this@UygulamaDurumu)(this)
        }
    }

    fun esitle() {
        val h = hesap ?: return
        // Sync needs the library and the option enabled. In open access it also needs ortakKimlik,
        // since ozet gives every open-access user of a provider the same library id.
        if (::kutuphane.isInitialized && kutuphane.esitlemeAcik && (!acikErisim || ortakKimlik != null)) {
            kapsam.launch { EsitleIslemi(this@UygulamaDurumu, h)(this) }
        }
    }

    // -- Oynatma ve gezinme --
    fun geriDon() {
        // The bottom screen is never removed, so going back on the root screen does nothing here.
        if (yigin.size > 1) yigin.removeAt(yigin.lastIndex)
    }

    /**
     * Returns the existing player if there is one. Otherwise it builds one with the library's
     * buffer setting, applies the language preferences and stores it in canliExo.
     */
    fun canliOynatici(baglam: Context): ExoPlayer = canliExo ?: oynaticiOlustur(baglam, kutuphane.arabellek).apply {
        // Text tracks are disabled when no subtitle language is set.
        trackSelectionParameters = trackSelectionParameters.buildUpon()
            .setPreferredAudioLanguage(kutuphane.sesDili)
            .setPreferredTextLanguage(kutuphane.altyaziDili)
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, kutuphane.altyaziDili == null)
            .build()
    }.also { canliExo = it }

    fun kanalAc(kanallar: List<Kanal>, kanal: Kanal) {
        // A channel missing from the list gives -1, which is clamped to 0, so the first channel
        // opens.
        val indis = kanallar.indexOf(kanal).coerceAtLeast(0)
        s.depo.ayarlar.edit().putInt("sonKanal", kanal.akisId).apply()  // açılışta hatırlansın
        yigin += Ekran.Oynatici(kanallar, indis)
    }

    fun oynaticiKapat(kanal: Kanal) {
        s.depo.ayarlar.edit().putInt("sonKanal", kanal.akisId).apply()
        // Tells the live list which channel to bring back into view after returning.
        canli?.hedefAkisId = kanal.akisId
        // Kanal seçili kategoride yoksa Tümü'ye dönülür: canlı listede son kanal görünür ve odak onda olur.
        canli?.let { if (kanal !in it.gorunenler(kutuphane)) it.seciliKategori = null }
        geriDon()
    }

    fun filmOynat(film: Film, basa: Boolean) {
        // Resume position is 0 when restarting, never watched or finished; otherwise it is the
        // saved konumMs. The key "film:<id>" is the same one used as the item id below.
        val konum = kutuphane.izlemeler["film:${film.id}"].let { if (basa || it == null || it.bitti) 0L else it.konumMs }
        val ic = icerik
        yigin += Ekran.VodOynatici(
            OynatmaOgesi(
                "film:${film.id}",
                ic.s.xtream.oynatmaAdresi(ic.hesap, "movie", film.id, film.uzanti),
                film.ad,
                null,
                film.afis,
                film,
            ),
            konum,
        )
    }

    fun bolumOynat(dizi: Dizi, b: Bolum, basa: Boolean) {
        // Same resume rule as filmOynat, with the "bolum:<id>" key.
        val konum = kutuphane.izlemeler["bolum:${b.id}"].let { if (basa || it == null || it.bitti) 0L else it.konumMs }
        yigin += Ekran.VodOynatici(icerik.bolumOgesi(dizi, b), konum)
    }

    // Hiç izlenmediyse ilk bölüm; izlenen bölüm bittiyse sıradaki
    fun diziDevamBolumu(d: DiziDetayi): Bolum? {
        // No history, or a history episode no longer in the list, starts at the first episode; a
        // series with no episodes gives null.
        val izleme = kutuphane.diziSonIzleme(d.dizi.id) ?: return d.sirali.firstOrNull()
        var b = d.sirali.firstOrNull { it.id == izleme.bolumId } ?: return d.sirali.firstOrNull()
        // When sonraki returns null, the finished episode itself is returned.
        if (izleme.bitti) b = d.sonraki(b) ?: b
        return b
    }

    fun icerikAc(ic: Icerik) {
        when (ic) {
            is Film -> yigin += Ekran.FilmSayfasi(ic)
            is Dizi -> yigin += Ekran.DiziSayfasi(ic)
        }
    }

    fun izlemeAc(izleme: Izleme, basaDon: Boolean) {
        val filmId = izleme.filmId
        if (filmId != null) {
            // An id missing from the loaded film list does nothing.
            icerik.filmler.find { it.id == filmId }?.let { filmOynat(it as Film, basaDon) }
            return
        }
        val diziId = izleme.diziId ?: return
        val dizi = icerik.diziler.find { it.id == diziId } ?: return
        kapsam.launch {
            // Details load on IO. If the watched episode is no longer listed, the coroutine ends
            // without opening anything.
            val d = withContext(Dispatchers.IO) { icerik.diziDetayi(dizi as Dizi) }
            if (d != null) bolumOynat(d.dizi, d.sirali.find { it.id == izleme.bolumId } ?: return@launch, basaDon)
        }
    }

    fun hatirlaticiDegistir(kanal: Kanal, p: Program) {
        // Read before the list changes, so it tells whether this call removes (true) or adds
        // (false); it also drives the alarm branch below.
        val vardi = kutuphane.hatirlaticiVarMi(p.bas, kanal.akisId)
        // Aynı kanal ve başlangıç için hatırlatıcı varsa kaldırılır, yoksa eklenir
        val hatirlaticilar = kutuphane.hatirlaticilar
        val sira = hatirlaticilar.indexOfFirst { it.akisId == kanal.akisId && it.bas == p.bas }
        if (sira >= 0) hatirlaticilar.removeAt(sira)
        else hatirlaticilar.add(Hatirlatici(kanal.akisId, kanal.ad, p.baslik, p.bas))
        kutuphane.kaydet()
        if (!s.tvMi) {
            // The request code is the hash of the channel id and start time concatenated. The same
            // programme always gets the same code, so cancel matches the PendingIntent set
            // earlier.
            val kimlik = ("" + kanal.akisId + p.bas).hashCode()
            val baslik = "5 dakika sonra başlıyor: " + p.baslik
            // Fires 300000 ms, i.e. 5 minutes, before the programme starts.
            val zaman = p.bas - 300000L
            val alarm = s.uygulama.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val niyet = Intent(s.uygulama, HatirlaticiAlici::class.java)
                .putExtra("id", kimlik).putExtra("baslik", baslik).putExtra("metin", kanal.ad)
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
            val bekleyen = PendingIntent.getBroadcast(s.uygulama, kimlik, niyet,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            if (vardi) alarm.cancel(bekleyen)
            else alarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, zaman, bekleyen)
            // İzin yoksa ve son sorulalı 3 günden çok olduysa yeniden hatırlatılır
            if (!vardi && !bildirimIzniVar && Build.VERSION.SDK_INT >= 33 &&
                System.currentTimeMillis() - kutuphane.bildirimSoruldu > 259200000L) {
                // Set only when adding a reminder, never when removing one.
                bildirimTekrar = Hatirlatici(kanal.akisId, kanal.ad, p.baslik, p.bas)
            }
        }
    }

    fun hatirlaticiKanalinaGec(hatirlatici: Hatirlatici) {
        aktifHatirlatici = null
        // The reminder is cleared and deleted even if its channel is not found below.
        kutuphane.hatirlaticiSil(hatirlatici)
        val kanallar = canli?.kanallar ?: emptyList()
        val kanal = kanallar.firstOrNull { it.akisId == hatirlatici.akisId } ?: return
        val e = ekran
        // While the live player is open, the channel is handed over through kanalIstegi instead of
        // pushing a second player.
        if (e is Ekran.Oynatici) { kanalIstegi = kanal; return }
        // A VOD player is popped first, so the live player takes its place.
        if (e is Ekran.VodOynatici) geriDon()
        kanalAc(kanallar, kanal)
    }

    /**
     * Each call gives a new value, so observers react even to repeated focus requests.
     */
    fun icerigeOdakla() { odakTetik++ }

    // -- Ayarlar ekranı işlemleri --
    fun hataRaporuKarar(raporla: Boolean) {
        hataRaporuBekliyor = false
        val son = HataKaydi.oku(s.uygulama)
        // The log was read just above, so deleting the file here does not stop a report from being
        // sent; delete failures are swallowed by runCatching.
        runCatching { File(s.uygulama.filesDir, "son_hata.txt").delete() }
        if (raporla && son != null) kapsam.launch(block = HataRaporuKararIslemi(this, son))
        icerigeOdakla()
    }

    suspend fun raporGonder(tur: String, metin: String) =
        s.arkaUc.hataGonder(s.cihazAdi, "Android ${Build.VERSION.RELEASE} (${Build.MODEL})", tur, metin)

    fun ortakKimlikAyarla(kimlik: String?) {
        s.depo.kasa?.edit()?.apply {
            putString("esitleme", kimlik)
            apply()
        }
        ortakKimlik = kimlik
    }

    // Kütüphane kimliği: sağlayıcı ve kullanıcının SHA-256 özeti
    fun ozet(hesap: Hesap): String {
        val saglayiciKimlik = ayar.saglayiciKimlik
        // Open access uses a fixed user string, so all open-access users of one provider share a
        // library id.
        val kullanici = if (acikErisim) "herkese-acik" else hesap.kullanici
        val ozet = MessageDigest.getInstance("SHA-256").digest("$saglayiciKimlik|$kullanici".toByteArray(Charsets.UTF_8))
        // Hex-encodes the 32 digest bytes as 64 lowercase characters.
        return ozet.joinToString("") { "%02x".format(it) }
    }

    // Taşıma kodu: yeni cihaz bu kodla kaydı bulur ve çözer.
    suspend fun tasimaAl(kod: String): Boolean {
        // The backend lookup uses a hash of the prefixed code; the raw code goes only to
        // Tasima.coz.
        val kodOzeti = MessageDigest.getInstance("SHA-256")
            .digest("xstv-tasima|$kod".toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        // No record, a null decryption result or JSON that is not an object all return false.
        val (veri, tuz) = s.arkaUc.tasimaAl(kodOzeti) ?: return false
        val metin = withContext(Dispatchers.Default) { Tasima.coz(kod, veri, tuz) } ?: return false
        val belge = runCatching { Json.parseToJsonElement(metin) as? JsonObject }.getOrNull() ?: return false
        val kutuphaneBelgesi = belge["kutuphane"] as? JsonObject
        // When already signed in, only the library part is merged; any account data in the
        // document is ignored.
        if (hesap != null) {
            if (kutuphaneBelgesi != null) kutuphane.birlestir(kutuphaneBelgesi)
            if (acikErisim) {
                belge.metin("esitleme")
                    ?.takeIf { k -> k.length == 64 && k.all { it in '0'..'9' || it in 'a'..'f' } }
                    ?.let {
                        ortakKimlikAyarla(it)
                        esitle()
                    }
            }
            // Replaces the top screen with Tasindi instead of stacking on it.
            yigin.removeAt(yigin.lastIndex)
            yigin += Ekran.Tasindi(TasimaOzeti(kutuphane.favoriKanallar.size, kutuphane.listem.size, kutuphane.izlemeler.size))
            return true
        }
        // When not signed in, the document must carry a full account (sunucu, kullanici, sifre);
        // otherwise the result is false.
        val hesapBelgesi = belge["hesap"] as? JsonObject ?: return false
        val sunucu = hesapBelgesi.metin("sunucu") ?: return false
        val kullanici = hesapBelgesi.metin("kullanici") ?: return false
        val sifre = hesapBelgesi.metin("sifre") ?: return false
        val yeni = Hesap(sunucu, kullanici, sifre)
        // Kept until kabugaGec merges it after login; it is null when the document had no library.
        bekleyenBelge = kutuphaneBelgesi
        s.depo.hesap = yeni
        // Fresh settings give devam the longer device-check timeout.
        if (!ayarAlindi) ayarYenile()
        // devam may stop at device selection; the pending library is then merged only when
        // kabugaGec eventually runs.
        devam(yeni)
        return true
    }

    suspend fun tasimaKoduOlustur(): String? {
        val h = hesap ?: return null
        // Six digits with leading zeros, e.g. 42 becomes "000042".
        val kod = String.format("%06d", SecureRandom().nextInt(1000000))
        // Açık erişimde hesap yerine ortak eşitleme kimliği taşınır
        val kimlik = if (acikErisim) {
            // A new 64-character hex id is generated and stored only when none exists yet, so
            // later codes reuse it.
            ortakKimlik ?: ByteArray(32).also { SecureRandom().nextBytes(it) }
                .joinToString("") { "%02x".format(it) }
                .also { ortakKimlikAyarla(it) }
        } else null
        val belge = buildJsonObject {
            if (kimlik != null) {
                put("esitleme", kimlik)
            } else {
                put("hesap", buildJsonObject {
                    put("sunucu", h.sunucu)
                    put("kullanici", h.kullanici)
                    put("sifre", h.sifre)
                })
            }
            put("kutuphane", kutuphane.belge())
        }.toString()
        // Encryption runs on Dispatchers.Default. The lookup key below uses the same prefixed
        // SHA-256 that tasimaAl computes.
        val (veri, tuz) = withContext(Dispatchers.Default) { Tasima.sifrele(kod, belge) }
        val kodOzeti = MessageDigest.getInstance("SHA-256")
            .digest("xstv-tasima|$kod".toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        // A failed upload returns null, but a newly generated ortakKimlik is already stored at
        // that point.
        if (!s.arkaUc.tasimaOlustur(kodOzeti, veri, tuz)) return null
        // A freshly shared id starts syncing right away.
        if (kimlik != null) esitle()
        return kod
    }

    // Önce eklenir, sonra altı atılır: arada okuyan (yeniden çizim, başka iş parçacığı) boş yığın görmez, ekran hep yenidir.
    fun kok(yeni: Ekran) { yigin += yeni; yigin.removeRange(0, yigin.size - 1) }

    /** Meşgul değilse yeniden denemeyi ([yenidenDene]) arka planda başlatır. */
    fun yenidenDene() {
        if (mesgul) return
        mesgul = true
        kapsam.launch { yenidenDene(this@UygulamaDurumu) }
    }

    /** Öne gelince eşitler; hesap varsa ve ayarlar bir dakikadan eskiyse yeniler ([onePlanaGeldi]). */
    fun onePlanaGeldi() {
        esitle()
        // Settings older than 60_000 ms are refreshed; an ayarZamani of 0 always qualifies.
        if (hesap != null && System.currentTimeMillis() - ayarZamani > 60_000L) kapsam.launch { onePlanaGeldi(this@UygulamaDurumu) }
    }

    /** Giriş formundaki arka uç adresi (virgülle ayrılmış liste) kaydedilir; sonraki çağrılar onu dener. */
    fun arkaUcDegisti(adresler: String) {
        s.depo.ayarlar.edit().putString("arkaUc", adresler).apply()
    }

    /** Baştan başlar: kayıtlı hesap unutulur, ayarlar (yeni arka uçtan) yeniden alınır. */
    fun sifirla() {
        girisHatasi = null
        // Clearing the stored credentials makes ilkEkran fall through to Giris once baslat runs.
        s.depo.hesap = null
        hesap = null
        kok(Ekran.Acilis)
        kapsam.launch { baslat() }
    }

    // -- Ayarlar ekranının eylemleri (gövdeleri GezintiEylemi, AnaSayfaLambda, SecenekEylemi) --
    fun yaziOlceginiDegistir(i: Int) { AnaSayfaLambda(this, 1)(i) }
    fun vurguDegistir(i: Int) = SecenekEylemi(2, this, i)()
    fun cikisYap() = GezintiEylemi(this, 14)()
    fun yenile() = GezintiEylemi(this, 17)()
    fun kanalDuzenleyiciAc() = GezintiEylemi(this, 22)()
    fun yedekleAc() = GezintiEylemi(this, 23)()
    fun duyurulariOku() = GezintiEylemi(this, 24)()

    /** Üst kısayol çipleri: Diziler, Filmler, Canlı TV, Platformlar. */
    fun ac(ad: String) = GezintiEylemi(this, when (ad) { "Diziler" -> 3; "Filmler" -> 4; "Canlı TV" -> 5; else -> 6 })()
}
