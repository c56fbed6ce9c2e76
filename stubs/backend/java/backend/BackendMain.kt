// Starts the stand-in backend on its own: loads the data file and serves until stopped.
// Port from -Dbackend.port (default 8095), data file from -Dbackend.data (default stubs/backend/data.json).
package backend

import java.io.File

object BackendMain {
    const val DEFAULT_PORT = 8095

    fun port() = System.getProperty("backend.port")?.toInt() ?: DEFAULT_PORT

    fun dataFile() = File(System.getProperty("backend.data") ?: "stubs/backend/data.json")

    @JvmStatic
    fun main(args: Array<String>) {
        Backend.load(dataFile()).start(port())
        println("backend listening on http://localhost:${port()}/")
        Thread.currentThread().join()
    }
}
