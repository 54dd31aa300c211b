package com.cyvarel.uygulama

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** Stand-in decoders (H.264 video, AAC audio giving silence of the right length) so ExoPlayer plays under Robolectric. */
object SahteKodekler {
    fun kur() {
        ShadowMediaCodecList.reset()
        val avc = CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel52 }
        val aac = CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC; level = 0 }
        ShadowMediaCodecList.addCodec(kodek("sahte.avc", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080), avc,
            intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)))
        ShadowMediaCodecList.addCodec(kodek("sahte.aac", MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2), aac, intArrayOf()))
        ShadowMediaCodec.addDecoder("sahte.avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { giris, _ -> giris.position(giris.limit()) })
        // One AAC frame = 1024 samples x 2 channels x 16 bit of silence.
        ShadowMediaCodec.addDecoder("sahte.aac", ShadowMediaCodec.CodecConfig(1 shl 16, 4096) { giris, cikis ->
            giris.position(giris.limit()); cikis.put(ByteArray(minOf(4096, cikis.remaining())))
        })
        MediaCodecUtil.clearDecoderInfoCache()
    }

    private fun kodek(ad: String, bicim: MediaFormat, seviye: CodecProfileLevel, renkler: IntArray) = MediaCodecInfoBuilder.newBuilder()
        .setName(ad).setIsEncoder(false)
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(bicim).setIsEncoder(false)
            .setProfileLevels(arrayOf(seviye)).setColorFormats(renkler).build())
        .build()
}
