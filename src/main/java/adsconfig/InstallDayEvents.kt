/*
 * Holds, for each install-age day from 1 to 90, three lazily resolved strings: an event name, a
 * parameter name and a parameter value, read by property name. Each property is a Kotlin Lazy, so
 * callers read it through value or by delegation, and the string is produced once on first use and
 * then cached. Days 1 to 30 take their strings from supplier objects, or from one cipher key. Days
 * 35 to 90 decrypt a key built from the property name.
 */
package adsconfig

import cipher.StringCipher
import suppliers.*

/**
 * The install-age events InstallInitializer logs (event name, parameter name, parameter value per
 * day); all are hidden strings. Days 1 to 30 are the suppliers' strings that the older
 * startup/InstallInitializer.java uses for the same days (its flag key, event name and value);
 * the day-14 value is only in that older copy, and days 35 to 90 are in neither, so they get
 * opaque stable keys.
 */
object InstallDayEvents {
    // The result of the supplier's a() is cast to String on first read, so a supplier returning
    // anything else fails with ClassCastException at that read, not when the object loads.
    private fun hidden(supplier: T7.a_2) = lazy { supplier.a() as String }
    // The key text goes through StringCipher.decrypt once, on first read.
    private fun hidden(key: String) = lazy { StringCipher.decrypt(key) }
    // Prefixes the object name, so eventDay35 becomes the key "InstallDayEvents.eventDay35". A
    // renamed property must keep its old string here to keep its key.
    private fun opaque(name: String) = hidden("InstallDayEvents.$name")

    // Each day is a triple in the order event, parameter, value. One supplier class serves several
    // days with different numbers, e.g. PrefKeySupplier 5, 6 and 7 for days 3, 5 and 7.
    val eventDay1 = hidden(PromptKeyProvider(2))
    val paramDay1 = hidden(ContactStrings(6))
    val valueDay1 = hidden(PromptButtonProvider(7))
    val eventDay2 = hidden(PromptTextProvider(7))
    val paramDay2 = hidden(FeatureStrings(8))
    val valueDay2 = hidden(SqlSupplier(8))
    val eventDay3 = hidden(PromptTitleProvider(7))
    val paramDay3 = hidden(PrefKeySupplier(5))
    val valueDay3 = hidden(TextKeySupplier(7))
    val eventDay4 = hidden(PromptMessageProvider(6))
    val paramDay4 = hidden(LocalizedStringProvider(6))
    val valueDay4 = hidden(LabelKeySupplier(8))
    val eventDay5 = hidden(PromptButtonProvider(6))
    val paramDay5 = hidden(SecondaryStringProvider(2))
    val valueDay5 = hidden(PrefKeySupplier(6))
    val eventDay6 = hidden(SqlSupplier(7))
    val paramDay6 = hidden(PromptTextProvider(9))
    val valueDay6 = hidden(UrlKeySupplier(5))
    val eventDay7 = hidden(TextKeySupplier(6))
    val paramDay7 = hidden(PrefKeySupplier(7))
    val valueDay7 = hidden(MessageKeySupplier(7))
    val eventDay14 = hidden(LabelKeySupplier(7))
    val paramDay14 = hidden(UrlKeySupplier(6))
    // This is the one value among days 1 to 30 given as a cipher key rather than a supplier.
    val valueDay14 = hidden("bTVijGyvfTYDFmCniMtCWVbuiIQOjtj0X3oZpbRBzBEqiSKKpOUciCGVYLU=:c1pYbUtrQmdoeFdJZmJ5Tg==")
    val eventDay21 = hidden(UrlKeySupplier(4))
    val paramDay21 = hidden(SecondaryStringProvider(3))
    val valueDay21 = hidden(DialerStrings(6))
    val eventDay30 = hidden(SecondaryStringProvider(1))
    val paramDay30 = hidden(MessageKeySupplier(8))
    val valueDay30 = hidden(BillingStrings(6))
    // From here each day follows one pattern, so adding a day means three opaque lines whose
    // strings match their property names.
    val eventDay35 = opaque("eventDay35")
    val paramDay35 = opaque("paramDay35")
    val valueDay35 = opaque("valueDay35")
    val eventDay40 = opaque("eventDay40")
    val paramDay40 = opaque("paramDay40")
    val valueDay40 = opaque("valueDay40")
    val eventDay45 = opaque("eventDay45")
    val paramDay45 = opaque("paramDay45")
    val valueDay45 = opaque("valueDay45")
    val eventDay50 = opaque("eventDay50")
    val paramDay50 = opaque("paramDay50")
    val valueDay50 = opaque("valueDay50")
    val eventDay55 = opaque("eventDay55")
    val paramDay55 = opaque("paramDay55")
    val valueDay55 = opaque("valueDay55")
    val eventDay60 = opaque("eventDay60")
    val paramDay60 = opaque("paramDay60")
    val valueDay60 = opaque("valueDay60")
    val eventDay65 = opaque("eventDay65")
    val paramDay65 = opaque("paramDay65")
    val valueDay65 = opaque("valueDay65")
    val eventDay70 = opaque("eventDay70")
    val paramDay70 = opaque("paramDay70")
    val valueDay70 = opaque("valueDay70")
    val eventDay75 = opaque("eventDay75")
    val paramDay75 = opaque("paramDay75")
    val valueDay75 = opaque("valueDay75")
    val eventDay80 = opaque("eventDay80")
    val paramDay80 = opaque("paramDay80")
    val valueDay80 = opaque("valueDay80")
    val eventDay85 = opaque("eventDay85")
    val paramDay85 = opaque("paramDay85")
    val valueDay85 = opaque("valueDay85")
    val eventDay90 = opaque("eventDay90")
    val paramDay90 = opaque("paramDay90")
    val valueDay90 = opaque("valueDay90")
}
