// Stand-in for an outside library's item store (obfuscated, not served), under the name
// contacts.fragments.MultiCallbackListener casts to. Only the member it calls.
package app.dialer.store

interface ItemStore {
    fun loadItem(): Any?
}
