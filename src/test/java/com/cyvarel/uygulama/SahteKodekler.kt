/*
 * Registers a fake H.264 video decoder and a fake AAC audio decoder with Robolectric, so that
 * Media3's decoder lookup finds codecs on the host. kur first empties both registries. It then
 * adds capability entries, which are what the codec list reports, and decoder behaviours, which
 * are what ShadowMediaCodec runs on each buffer, linked by the same codec name. Last, it clears
 * Media3's decoder cache. Call it before a player is built; a second call replaces the first
 * registration rather than adding to it.
 */
package com.cyvarel.uygulama

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Cihazın çözücüleri yerine (host tarafı): H.264 görüntü ve AAC ses. Görüntü çözücüsü yüzeye
 * boş kare verir; AAC çözücüsü her girdi çerçevesi için doğru uzunlukta sessizlik (1024 örnek,
 * tek kanal 16 bit: stubs/media/clip.ts'nin sesi) verir, böylece ses saati ilerler.
 */
object SahteKodekler {
    /**
     * 1024 samples × 1 channel × 2 bytes gives 2048 zero bytes of PCM for each decoded AAC frame.
     */
    private const val AAC_CERCEVE = 1024 * 1 * 2

    fun kur() {
        // Both registries are emptied first, so repeated setup across tests leaves no duplicate or
        // stale codec entries.
        ShadowMediaCodecList.reset()
        ShadowMediaCodec.clearCodecs()
        // The name here must match the addDecoder call below, because that name is what ties this
        // 1920x1080 capability entry, with four AVC profiles at level 5.1, to a behaviour.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("sahte.avc.cozucu").setIsEncoder(false).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                    .setIsEncoder(false)
                    .setProfileLevels(arrayOf(
                        seviye(CodecProfileLevel.AVCProfileConstrainedBaseline, CodecProfileLevel.AVCLevel51),
                        seviye(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel51),
                        seviye(CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCLevel51),
                        seviye(CodecProfileLevel.AVCProfileHigh, CodecProfileLevel.AVCLevel51),
                    ))
                    .setColorFormats(intArrayOf(0x7F420888))
                    .build()
            ).build()
        )
        // The advertised format is 48 kHz stereo with the LC and HE AAC profiles; the level is
        // given as 0.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("sahte.aac.cozucu").setIsEncoder(false).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2))
                    .setIsEncoder(false)
                    .setProfileLevels(arrayOf(seviye(CodecProfileLevel.AACObjectLC, 0), seviye(CodecProfileLevel.AACObjectHE, 0)))
                    .build()
            ).build()
        )
        // CodecConfig takes the input buffer size, the output buffer size and a processor; this
        // processor writes nothing, so every video output buffer comes back empty.
        ShadowMediaCodec.addDecoder("sahte.avc.cozucu", ShadowMediaCodec.CodecConfig(512 * 1024, 1024) { _, _ -> })
        // The 2048-byte silent frame fits the 16 KiB output buffer.
        ShadowMediaCodec.addDecoder("sahte.aac.cozucu", ShadowMediaCodec.CodecConfig(64 * 1024, 16 * 1024) { girdi, cikti ->
            // Boş girdi (akış sonu) sessizlik üretmez.
            if (girdi.hasRemaining()) cikti.put(ByteArray(AAC_CERCEVE))
        })
        // Media3 keeps its decoder queries in a cache; clearing it makes the next lookup see the
        // codecs just registered.
        MediaCodecUtil.clearDecoderInfoCache()
    }

    private fun seviye(profil: Int, seviye: Int) = CodecProfileLevel().apply { profile = profil; level = seviye }
}
