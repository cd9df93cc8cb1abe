package hosts

import androidx.appcompat.app.AppCompatActivity

/** The AppCompatActivity base of the app's screens. */
open class HostActivity : AppCompatActivity()
