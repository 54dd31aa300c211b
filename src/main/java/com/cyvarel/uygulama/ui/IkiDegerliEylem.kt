package com.cyvarel.uygulama.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.Program
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import java.util.Locale

/**
 * One action per classId, and the types of first and second depend on it. A wrong pairing throws
 * ClassCastException. It returns Unit except for branch 18, branch 19 and the JSON names branch.
 */
class IkiDegerliEylem(val first: Any?, val classId: Int, val second: Any?) : Function0<Any?> {

    public override fun invoke(): Any? {
        when (this.classId) {
            0 -> {
                val arrayList = this.first as ArrayList<Duyuru>
                val it = arrayList.iterator()
                while (it.hasNext()) {
                    // duyuruOkundu runs once per announcement, in list order. An empty list does
                    // nothing.
                    val id = it.next().id
                    (this.second as Kutuphane).duyuruOkundu(id)
                }
            }
            1 -> {
                val block = sonSatiraKaydir(this.second as LazyListState, null)
                // Mask 3 leaves the context and start arguments of launch at their defaults.
                JobKt.`launch$default`(this.first as CoroutineScope, null, null, block, 3)
            }
            2 -> (this.first as Function1<Icerik?, Unit>).invoke(this.second as Icerik)
            3 -> {
                val durumu = this.first as UygulamaDurumu
                val bolumu = this.second as AyarBolumu
                // Only the selected section changes here. AyarBolumuOdakGirisi reads ayarBolumu again
                // when focus enters.
                durumu.ayarBolumu = bolumu
            }
            4 -> (this.first as Function1<Program?, Unit>).invoke(this.second as Program)
            5 -> (this.first as UygulamaDurumu).kutuphane.favoriDegistir((this.second as Kanal).akisId)
            6 -> (this.first as Function2<Kanal?, Program?, Unit>).invoke(this.second as Kanal, null)
            7 -> listeDegistir(
                this.first as UygulamaDurumu,
                this.second as Dizi
            )
            8 -> {
                // Clears the video track overrides, then bumps the counter state
                val player = this.first as ExoPlayer
                val trackSelectionParameters = player.trackSelectionParameters
                val builder = trackSelectionParameters.buildUpon()
                // The builder starts from the current parameters, so all other selection settings
                // are kept.
                builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                player.trackSelectionParameters = builder.build()
                val state = this.second as ParcelableSnapshotMutableIntState
                // The counter is bumped only after the new parameters are set on the player.
                state.intValue = state.intValue + 1
            }
            9 -> (this.first as Function1<Int?, Unit>).invoke(this.second as Int)
            10 -> (this.first as FiltreDurumu).tur = this.second as IcerikTuru
            11 -> {
                val chain = this.first as Guncelleme
                chain.setPencereAcik(false)
                val depo = chain.s.depo
                // Stores a time one day ahead under "gunErt"
                val nextTime = System.currentTimeMillis() + 86400000L
                val edit = depo.ayarlar.edit()
                edit.putLong("gunErt", nextTime)
                // apply() writes to disk asynchronously, but the new value is readable from the
                // preferences at once.
                edit.apply()
                (this.second as UygulamaDurumu).icerigeOdakla()
            }
            12 -> {
                val durumu2 = this.first as UygulamaDurumu
                durumu2.kutuphane.duyuruOkundu((this.second as Duyuru).id)
                durumu2.icerigeOdakla()
            }
            13 -> {
                val state = this.second as ParcelableSnapshotMutableLongState
                val currentTimeMillis = System.currentTimeMillis()
                // The time is recorded before the launcher starts, so it always precedes any
                // result.
                state.longValue = currentTimeMillis
                (this.first as ManagedActivityResultLauncher<Void?, *>).launch()
            }
            14 -> (this.first as Guncelleme).kur(this.second as Context)
            15 -> {
                // Focuses the page target; falls back to the given requester if that is missing or fails
                val focusRequester = this.second as FocusRequester
                val sayfaHedefi = (this.first as UygulamaDurumu).sayfaHedefi
                if (sayfaHedefi != null) {
                    try {
                        sayfaHedefi.requestFocus()
                        // Returning here skips the fallback, so at most one requester is asked per
                        // call.
                        return Unit
                    } catch (th: Throwable) {
                        // fall through to the fallback requester
                    }
                }
                try {
                    focusRequester.requestFocus()
                } catch (th: Throwable) {
                    // focus failures are ignored
                }
            }
            16 -> {
                (this.first as UygulamaDurumu).sekme = Sekme.Ayarlar
                val state = this.second as ParcelableSnapshotMutableIntState
                // The counter is incremented after the tab is switched to Ayarlar.
                state.intValue = state.intValue + 1
            }
            // The callback receives true before playback is paused.
            17 -> {
                (this.first as Function1<Boolean, Unit>).invoke(true)
                (this.second as ExoPlayer).pause()
            }
            18 -> {
                (this.first as MutableState<Boolean>).value = true
                val state = this.second as ParcelableSnapshotMutableIntState
                val intValue = state.intValue
                state.intValue = 1 + intValue
                // Returns the value before the increment
                return intValue
            }
            19 -> {
                val player = this.first as ExoPlayer
                if (player.isPlaying) {
                    player.pause()
                } else {
                    // A player that is buffering but not yet playing also takes this branch.
                    player.playWhenReady = true
                }
                // The Number returned by second is truncated with toInt().
                return ((this.second as Function0<*>).invoke() as Number).toInt()
            }
            20 -> {
                val callback = (this.first as MutableState<Function1<Float, Unit>>).value
                val state = this.second as ParcelableSnapshotMutableFloatState
                // The callback sees the current value before it is reset to -1.
                callback.invoke(state.floatValue)
                state.floatValue = -1.0f
            }
            else -> {
                // Maps every alternative JSON name (and, for case-insensitive enums, the lowercased element name) to its element index
                val map = LinkedHashMap<String, Int>()
                val json = this.second as Json.Default
                val descriptor = this.first as SerialDescriptor
                // Lowercasing applies only when case-insensitive enum decoding is on and the
                // descriptor is an enum. Otherwise aliases are stored as written.
                val ignoreCase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                WriteModeKt.namingStrategy(descriptor, json)
                val elementsCount = descriptor.elementsCount
                for (index in 0 until elementsCount) {
                    // singleOrNull gives null when an element has no JsonNames or more than one,
                    // so such an element adds no aliases.
                    val jsonNames = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    if (jsonNames != null) {
                        for (alias in jsonNames.names) {
                            // Locale.ROOT keeps lowercasing independent of the device locale.
                            val name = if (ignoreCase) alias.lowercase(Locale.ROOT) else alias
                            WriteModeKt.`buildDeserializationNamesMap$putOrThrow`(map, descriptor, name, index)
                        }
                    }
                    // Without ignoreCase, plain element names are not added to this map.
                    val elementName = if (ignoreCase) descriptor.getElementName(index).lowercase(Locale.ROOT) else null
                    if (elementName != null) {
                        WriteModeKt.`buildDeserializationNamesMap$putOrThrow`(map, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as emptyMap() rather than the empty LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
        return Unit
    }
}
