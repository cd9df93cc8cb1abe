package activity.result

import androidx.activity.result.ActivityResultRegistry

/**
 * An interface for components that can register for activity results.
 */
interface ActivityResultOwner {
    /**
     * Registry through which this owner's launchers are registered and dispatched.
     */
    val registry: ActivityResultRegistry
}
