/*
 * Runs the stub server script as a child python3 process and reads its two startup lines from
 * stdout. Each line has the form "name address". The constructor blocks until both lines arrive;
 * if reading fails, the process is stopped and the error is rethrown. A shutdown hook kills the
 * children if the JVM exits without close().
 */
package com.cyvarel.uygulama

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** Starts stubs/calistir.py with the given options (Xtream and backend stand-ins); close() stops it and its children. */
class SahteSunucular(vararg secenek: String) : AutoCloseable {
    /**
     * The caller's options are appended after --quiet, and the script's stderr goes to the test's
     * own stderr.
     */
    private val surec = ProcessBuilder(listOf("python3", File(KOK, "stubs/calistir.py").path, "--quiet") + secenek)
        .redirectError(ProcessBuilder.Redirect.INHERIT).start()
    private val adresler: Map<String, String> = try {
        val r = surec.inputStream.bufferedReader()
        List(2) { (r.readLine() ?: error("stubs/calistir.py did not start")).split(' ', limit = 2) }.associate { it[0] to it[1] }
    } catch (e: Throwable) {
        close(); throw e
    }
    val xtream = adresler.getValue("xtream")
    val arkaUc = adresler.getValue("arkauc")
    private val kapanis = Thread { close() }.also { Runtime.getRuntime().addShutdownHook(it) }

    override fun close() {
        // runCatching covers a call from inside the hook during shutdown, and also the call at 72,
        // made before kapanis is set.
        runCatching { Runtime.getRuntime().removeShutdownHook(kapanis) }
        // Descendants are listed before anything is destroyed, because once the parent exits its
        // children are no longer found under it.
        val hepsi = surec.descendants().toList() + surec.toHandle()
        hepsi.forEach { it.destroy() }
        // Each process gets up to 5 s to exit and is then force-killed.
        hepsi.forEach { runCatching { it.onExit().get(5, TimeUnit.SECONDS) }.onFailure { _ -> it.destroyForcibly() } }
    }

    companion object {
        val KOK = File(System.getProperty("proje.kok") ?: System.getProperty("user.dir"))

        /** A loopback address nothing listens on (connection refused). */
        fun oluAdres(): String = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}" }
    }
}
