// Stand-in for an outside library's item-source callback (obfuscated, not served), under the name
// contacts.fragments.MultiCallbackListener implements. Only the member it overrides.
package app.dialer.source

interface ItemSource {
    interface ItemListener {
        fun getItem(): Any?
    }
}
