/*
 * Launches a registered contract through the registry; this object offers no way to unregister.
 */
package activity.result

import activity.result.contract.ActivityResultContract

internal class LaunchOnlyLauncher(
        private val registry: ActivityResultRegistry,
        private val key: String,
        private val contract: ActivityResultContract<Any, Any>
): ActivityResultLauncher<Any>() {

    override fun launch(input: Any?) {
        val requestCode = registry.keyToRequestCode[key]
        checkNotNull(requestCode) {
            "Attempting to launch an unregistered ActivityResultLauncher with" +
                    " contract $contract and input $input. You must" +
                    " ensure the ActivityResultLauncher is registered before" +
                    " calling launch()."
        }
        // The key is marked launched before dispatch and removed again if dispatch throws, so a
        // failed launch leaves no launched entry. The exception is rethrown unchanged.
        registry.launchedKeys.add(key)
        try {
            registry.dispatch(requestCode, contract, input)
        } catch (e: Exception) {
            registry.launchedKeys.remove(key)
            throw e
        }
    }

}
