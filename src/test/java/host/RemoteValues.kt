package host

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.rules.ExternalResource
import java.io.File

/**
 * Remote values as the Remote Config stand-in serves them, from its file; the instance outlives
 * the test, so it is left with none after it.
 */
class RemoteValues : ExternalResource() {
    private val file = File.createTempFile("remote_config", ".json")

    override fun before() {
        System.setProperty("remoteconfig.file", file.path)
    }

    /** Writes [json], fetched and activated as an earlier start did, or left for the splash's own fetch. */
    fun set(json: String, activate: Boolean = true) {
        file.writeText(json)
        if (activate) FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    override fun after() {
        set("{}")
        System.clearProperty("remoteconfig.file")
        file.delete()
    }
}
