/*
 * Collects the dialer's shared helpers as top-level functions and Context extensions, published to
 * Java under the class name CallUtilsKt. Most of them read system providers through
 * contentResolver: the call log for recent-call lists, the ContactsContract Phone, Data and
 * Contacts tables for caller and contact details, and PhoneLookup for resolving a number to a
 * name. Most query helpers catch any exception and return what they had collected so far, which is
 * often an empty value. Other helpers start intents for calling, messaging, mail and contact
 * insertion, place calls through TelecomManager, and lazily create the two Room databases as
 * process-wide singletons. getCallCapableSimAccounts supplies SIM slot and label data to both
 * caller lookup and getRecentCalls, and lookupContactInfo supplies names for the recent list.
 */
@file:JvmName("CallUtilsKt")

package app.dialer.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.net.Uri
import androidx.core.net.toUri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.PhoneLookup
import android.telecom.Call
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.PhoneNumberUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import app.analytics.Analytics
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.callback.database.CallbackDatabase
import app.phonecalls.dialer.contacts.database.DialerDatabase
import callback.CallbackDao
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import app.contacts.dao.DialerDao
import app.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import locale.LocaleHelper
import models.CallRequest
import model.CallerInfo
import models.ContactDetail
import model.ContactLookup.ContactNameAndPhoto
import model.ContactLookupResult
import model.PhoneAccountEntry
import models.RecentCall
import models.UserContact
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.Normalizer
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max

/**
 * Used after NFD normalization to strip accents: "é" decomposes to "e" plus a combining acute
 * mark, and this regex removes the mark. getLastNineDigits and getNameInitial both rely on it.
 */
val combiningMarksRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

/**
 * Builds the same path that saveCallWallpaper writes to and createNomediaFile sits beside. Mode 0
 * is Context.MODE_PRIVATE, so all three use the same app-private "images" directory. Only the path
 * is computed; the file may not exist yet.
 */
fun getCallWallpaperPath(activity: AppCompatActivity): String {
    val imageFolder = activity.getDir("images", 0)
    val filename = "call_wallpaper.jpg"
    return File(imageFolder, filename).absolutePath
}

/**
 * Checks isNull before reading, so a SQL NULL comes back as Kotlin null rather than whatever
 * getString would return. Callers then apply orEmpty or an elvis default. The column index is
 * looked up twice, once for each call.
 */
fun Cursor.getStringOrNull(columnName: String): String? {
    return if (isNull(getColumnIndex(columnName)))
        null
    else
        getString(getColumnIndex(columnName))
}

/**
 * The cast assumes the telecom service is always present. Most call-placing and SIM helpers below
 * go through this.
 */
fun Context.getTelecomManager(): TelecomManager {
    return getSystemService(Context.TELECOM_SERVICE) as TelecomManager
}

/**
 * Labels a call timestamp relative to today. The day difference is only meaningful inside the same
 * month and year, so any other month forces -1 and falls to the full date. For example, now the
 * 15th and the call on the 13th of the same month gives days = 2, which is shown as the weekday
 * name. A call on the 30th of last month gives -1 and is shown as "MMM dd, yyyy". A later day in
 * the same month gives a negative value and also takes the full date.
 */
fun formatCallDate(date: Long, context: Context, withTodayLabel: Boolean): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date

    val now = Calendar.getInstance()
    var days = now[Calendar.DAY_OF_MONTH] - calendar[Calendar.DAY_OF_MONTH]

    if (now[Calendar.MONTH] != calendar[Calendar.MONTH] ||
        now[Calendar.YEAR] != calendar[Calendar.YEAR]
    ) {
        days = -1
    }

    return when (days) {
        // For the same day, withTodayLabel chooses between the "today" string and a clock time
        // such as "3:07 PM".
        0 -> if (withTodayLabel) getStringResource(R.string.today, context) else formatDate(
            "h:mm a",
            date
        )

        1 -> getStringResource(R.string.yesterday, context)
        in 2..6 -> formatDate("EEEE", date)
        else -> formatDate("MMM dd, yyyy", date)
    }
}

/**
 * Resolves the caller of a live Call. The SIM slot and label come from the call's account handle;
 * name, photo and starred state come from the first-to-last matching Phone rows. Every contact
 * field stays at its CallerInfo default when the handle is missing, is not a tel: URI, or no row
 * matches. isUnknown is only cleared once a row is read.
 */
@SuppressLint("Recycle")
fun Context.getContactUserDetails(call: Call?): CallerInfo {
    val callerInfo = CallerInfo()
    // Reading details.handle can throw a NullPointerException on some call states; this is treated
    // the same as having no handle.
    val handle = try {
        call?.details?.handle?.toString()
    } catch (e: NullPointerException) {
        null
    }

    handle?.let { data ->
        val accounts = HashMap<String?, Pair<Int, String>>()
        // Maps account handle id to the pair (slot, label) so that the call's own account id can
        // be looked up in one step. An account that is not found gives slot -1 and an empty
        // accountNumber.
        getCallCapableSimAccounts().forEach {
            accounts[it.handle.id] = Pair(it.slot, it.label)
        }
        val account = accounts[call?.details?.accountHandle?.id]
        callerInfo.apply {
            slot = account?.first ?: -1
            accountNumber = account?.second ?: ""
        }


        // The handle arrives URI-encoded, so "+" may appear as "%2B"; decoding first lets the
        // "tel:" prefix check and national-number parsing see plain digits.
        val uri = Uri.decode(data)
        if (uri.startsWith("tel:")) {
            val phoneNumber = uri.removePrefix("tel:")
            // The national form drops the country code, so "+14155550100" is searched as
            // "%4155550100%". This matches stored numbers written with or without the prefix, in
            // either the NUMBER or NORMALIZED_NUMBER column.
            val nationalNumber = phoneNumber.getNationalNumber()

            val selectionArgs = arrayOf("%$nationalNumber%", "%$nationalNumber%")
            val phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

            callerInfo.number = phoneNumber
            try {
                val query = contentResolver.query(
                    phoneUri,
                    null,
                    "${ContactsContract.CommonDataKinds.Phone.NUMBER} LIKE ? OR ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} LIKE ?",
                    selectionArgs, null
                )
                // Every matching row overwrites the same fields, so the last row returned wins
                // when several contacts share the number.
                query?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            with(callerInfo) {
                                contactId =
                                    cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                                displayName = cursor.getStringOrNull(
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                                ).orEmpty()

                                photoUri = cursor.getStringOrNull(
                                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI
                                ).orEmpty()
                                val starredValue =
                                    cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.STARRED))
                                isStarred = starredValue == 1
                                isUnknown = false
                            }
                        } while (cursor.moveToNext())
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    return callerInfo
}

/**
 * Lists a contact's non-phone, non-name Data rows (for example app-specific entries), skipping
 * rows whose raw contact has the "com.google" account type. Only raw contacts whose ACCOUNT_NAME
 * equals the last selection argument are kept. Each row's DATA3 becomes contactName, and its raw
 * account type is later used by openContactInSocialApp as the target package. Any query failure
 * yields the list as built so far.
 */
@SuppressLint("Recycle")
fun getContactUserDetails(contactId: Int, context: Context): ArrayList<ContactDetail> {
    val socialContacts = ArrayList<ContactDetail>()
    // The MIMETYPE NOT IN (?, ?) placeholders line up with the StructuredName and Phone item types
    // in selectionArgs; the order of the arguments must follow the order of the placeholders.
    val selection =
        "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.RawContacts.ACCOUNT_TYPE} != ? AND ${ContactsContract.Data.MIMETYPE} NOT IN (?, ?) AND ${ContactsContract.RawContacts.ACCOUNT_NAME} = ?"
    val selectionArgs =
        arrayOf(
            contactId.toString(),
            "com.google",
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            "WhatsApp"
        )
    val contentUri = ContactsContract.Data.CONTENT_URI

    try {
        val query = context.contentResolver.query(
            contentUri,
            null,
            selection,
            selectionArgs,
            null
        )

        query?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val idColumnIndex = cursor.getColumnIndex(ContactsContract.Data._ID)
                    val accountNameColumnIndex =
                        cursor.getColumnIndex(ContactsContract.Data.DATA3)
                    val mimeTypeColumnIndex = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
                    val rawAccountNameColumnIndex =
                        cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME)
                    val rawAccountTypeColumnIndex =
                        cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)
                    val contactUserDetail = ContactDetail(
                        id = cursor.getInt(idColumnIndex),
                        contactName = cursor.getString(accountNameColumnIndex).orEmpty(),
                        mimeType = cursor.getString(mimeTypeColumnIndex)!!,
                        accountName = cursor.getString(rawAccountNameColumnIndex).orEmpty(),
                        accountType = cursor.getString(rawAccountTypeColumnIndex).orEmpty()
                    )
                    socialContacts.add(contactUserDetail)
                } while (cursor.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }
    return socialContacts
}

/**
 * Returns each distinct number of one contact, de-duplicated by normalized number. For example,
 * "415-555-0100" and "(415) 555 0100" on two raw contacts normalize alike and only the first one
 * is kept. Rows without a normalized number all share "", so only the first of them is kept.
 */
@SuppressLint("Recycle")
fun Context.getContactPhoneNumbers(contactId: Int): ArrayList<CallRequest> {
    val phoneNumbers = ArrayList<CallRequest>()
    val selectionArgs = arrayOf(contactId.toString())
    val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

    try {
        val query = contentResolver.query(
            uri,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            selectionArgs,
            null
        )

        query?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val rawId =
                        cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                    val number =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // "data4" is the column that Phone.NORMALIZED_NUMBER names, read by its raw
                    // name.
                    val normalizedNumber = cursor.getStringOrNull("data4") ?: ""
                    val type =
                        cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                    val isPrimary =
                        cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY)) == 1
                    // The "Custom" fallback only matters when TYPE is TYPE_CUSTOM; getTypeLabel
                    // uses the label for that type and a built-in string for the others.
                    val label =
                        cursor.getStringOrNull(ContactsContract.CommonDataKinds.Phone.LABEL)
                            ?: "Custom"
                    val typeName = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                        resources,
                        type,
                        label
                    ).toString()

                    if (phoneNumbers.all { it.normalizedNumber != normalizedNumber }) {
                        phoneNumbers.add(
                            CallRequest(
                                rawId = rawId,
                                number = number,
                                normalizedNumber = normalizedNumber,
                                type = typeName,
                                isPrimary = isPrimary,
                                isDefault = false
                            )
                        )
                    }
                } while (cursor.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }

    return phoneNumbers
}

/**
 * Reads the PHOTO_URI column from the contact's Photo data rows. The last row read wins; with no
 * row, or on failure, the result is "".
 */
@SuppressLint("Recycle")
fun Context.getContactPhotoUri(contactId: Int): String {
    var photoUri = ""
    val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
    val selectionArgs =
        arrayOf(contactId.toString(), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
    val socialContentUri = ContactsContract.Data.CONTENT_URI

    try {
        val socialQuery = contentResolver.query(
            socialContentUri,
            projection,
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            selectionArgs,
            null
        )

        socialQuery?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val photoUriColumnIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
                    photoUri = cursor.getString(photoUriColumnIndex).orEmpty()
                } while (cursor.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }
    return photoUri
}

/**
 * Builds the recent-calls list, newest first, from the call log, capped at 200 rows, or 1 when
 * latestOnly is set. Consecutive rows that share a grouping key collapse into one RecentCall,
 * whose ids collects the extra row ids but not its own id. Contact data is looked up once per
 * distinct number, and later entries for the same number copy it. missedOnly restricts the query
 * to MISSED_TYPE; newOnly additionally requires NEW = 1 and turns grouping off.
 */
@SuppressLint("Recycle")
fun Context.getRecentCalls(
    missedOnly: Boolean = false,
    newOnly: Boolean = false,
    latestOnly: Boolean = false
): ArrayList<RecentCall> {
    val accounts = HashMap<String, Pair<Int, String>>()
    getCallCapableSimAccounts().forEach {
        accounts[it.handle.id] = Pair(it.slot, it.label)
    }

    // The limit is passed as a query parameter on the URI instead of in the sort clause.
    val limit = if (latestOnly) 1 else 200
    val calls = ArrayList<RecentCall>()
    var prevDate = 0L
    var prevNumber = ""
    val selection = when {
        missedOnly && newOnly -> "${CallLog.Calls.NEW} = ? AND ${CallLog.Calls.TYPE} = ?"
        missedOnly -> "${CallLog.Calls.TYPE} = ?"
        else -> null
    }
    val selectionArgs = when {
        missedOnly && newOnly -> arrayOf("1", CallLog.Calls.MISSED_TYPE.toString())
        missedOnly -> arrayOf(CallLog.Calls.MISSED_TYPE.toString())
        else -> null
    }
    // The locale tag is only used to choose the language of the geocoded place name for unknown
    // numbers.
    val countryCode = LocaleHelper.getLanguageTag()

    val uri = CallLog.Calls.CONTENT_URI.buildUpon()
        .appendQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY, limit.toString())
        .build()

    try {
        // The "date DESC" order is what makes grouping by consecutive rows work: rows for the same
        // day and number end up next to each other, newest first.
        val cursor = contentResolver.query(uri, null, selection, selectionArgs, "date DESC")

        cursor?.use { cursorLoader ->
            if (cursorLoader.moveToFirst()) {
                do {
                    val id = cursorLoader.getInt(cursorLoader.getColumnIndex(CallLog.Calls._ID))
                    val iso =
                        cursorLoader.getString(cursorLoader.getColumnIndex(CallLog.Calls.COUNTRY_ISO))
                    val number =
                        cursorLoader.getString(cursorLoader.getColumnIndex(CallLog.Calls.NUMBER))
                    val duration =
                        cursorLoader.getInt(cursorLoader.getColumnIndex(CallLog.Calls.DURATION))
                    val startTS =
                        cursorLoader.getLong(cursorLoader.getColumnIndex(CallLog.Calls.DATE))
                    val type = cursorLoader.getInt(cursorLoader.getColumnIndex(CallLog.Calls.TYPE))
                    var photoUri =
                        cursorLoader.getString(cursorLoader.getColumnIndex(CallLog.Calls.CACHED_PHOTO_URI))
                            ?: ""
                    val simId =
                        cursorLoader.getString(cursorLoader.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID))
                    // With a single SIM, every row gets slot 0 and an empty account label,
                    // whatever id the log stored. Otherwise an unknown account id gives slot -1
                    // and "".
                    val simSlot =
                        if (accounts.size == 1) 0 else accounts[simId]?.first ?: -1
                    val account =
                        if (accounts.size == 1) "" else accounts[simId]?.second ?: ""

                    // A row whose timestamp equals the previous row's is skipped entirely. It
                    // neither starts an entry nor joins one, and it does not update prevNumber.
                    if (prevDate != startTS) {
                        // Consecutive calls with the same number, day, type and SIM are grouped into one entry
                        val curCallStr = "$number${formatDate("ddMMyyyy", startTS)}$type$simSlot"
                        // Example: two missed calls from the same number on 03 May, on the same
                        // SIM, read one after the other, share the key "<number>03052024" followed
                        // by the type and slot. The second row only adds its id to the first
                        // entry's ids. A different type or day in between starts a new entry. With
                        // newOnly, every row becomes its own entry.
                        if (prevNumber != curCallStr || newOnly) {
                            // Reusing an earlier entry's contact data avoids a PhoneLookup query
                            // for every repeat of a number that is not consecutive.
                            val existingCall = calls.firstOrNull { it.number == number }
                            val lookupKey: String
                            val name: String
                            val geocoded: String
                            val isRegistered: Boolean
                            if (existingCall == null) {
                                val contactInfo = lookupContactInfo(number)
                                // For a saved contact, the geocoded slot holds the phone type
                                // label, such as "Mobile". For an unknown number it holds a place
                                // name from the offline geocoder, or "".
                                geocoded = if (contactInfo.displayName.isEmpty())
                                    number.geocodeNumber(countryCode)
                                else
                                    contactInfo.typeLabel
                                lookupKey = contactInfo.lookupKey
                                name = contactInfo.displayName.ifEmpty { number }
                                isRegistered = contactInfo.displayName.isNotEmpty()
                                // The contact's photo replaces the cached photo from the call log,
                                // even when the contact photo is "". For a repeated number the
                                // call log's cached photo is kept instead.
                                photoUri = contactInfo.photoUri
                            } else {
                                lookupKey = existingCall.lookupKey
                                name = existingCall.name.ifEmpty { number }
                                geocoded = existingCall.geocoded
                                isRegistered = existingCall.isRegistered
                            }
                            val ids = arrayListOf<Int>()
                            calls.add(
                                RecentCall(
                                    id,
                                    lookupKey,
                                    name,
                                    iso,
                                    number,
                                    photoUri,
                                    startTS,
                                    duration,
                                    type,
                                    simSlot,
                                    account,
                                    ids,
                                    geocoded,
                                    isRegistered
                                )
                            )
                        } else {
                            // A row that matches the previous key joins the newest entry, which is
                            // the one it follows in date order.
                            calls.lastOrNull()?.ids?.add(id)
                        }
                        prevNumber = curCallStr
                        prevDate = startTS
                    }
                } while (cursorLoader.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }
    return calls
}

/**
 * Both read and write call-log access are needed; either one missing gives false.
 */
fun Context.hasCallLogPermissions() =
    PermissionUtils.hasPermission(
        this@hasCallLogPermissions,
        Manifest.permission.READ_CALL_LOG
    ) && PermissionUtils.hasPermission(
        this@hasCallLogPermissions,
        Manifest.permission.WRITE_CALL_LOG
    )

/**
 * Before API 33, POST_NOTIFICATIONS is not a runtime permission, so posting is treated as allowed.
 */
fun Context.hasNotificationPermission() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)
    } else {
        true
    }

/**
 * Reads STARRED for one contact id; false when the row is missing or the query fails.
 */
fun Context.isContactStarred(contactId: Int): Boolean {
    var isStarred = false
    val whereClause = ContactsContract.Contacts._ID + " = ?"
    val whereParams = arrayOf(contactId.toString())

    try {
        contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts.STARRED),
            whereClause,
            whereParams,
            null
        )?.use {
            if (it.moveToFirst()) {
                do {
                    val columnIndex =
                        it.getColumnIndex(ContactsContract.Contacts.STARRED)
                    isStarred = it.getInt(columnIndex) == 1
                } while (it.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }
    return isStarred
}

/**
 * Decides whether the flash alert fires for a caller. The master "flash_enabled" preference must
 * be on. An unknown caller flashes if "flash_unknown" is set or a contact with the number exists.
 * A starred caller, or any caller when "flash_all" is set, flashes if either preference is true or
 * a contact exists. Any other caller flashes only when a contact exists. Example: flash_all off,
 * flash_favorites on, starred caller gives true; the same caller unstarred gives contactExists.
 */
suspend fun shouldFlashForCall(context: Context, callerInfo: CallerInfo): Boolean {
    if (!context.getPrefBoolean("flash_enabled", false))
        return false
    val flashUnknown = context.getPrefBoolean("flash_unknown", true)
    val nationalNumber = "%${callerInfo.number.getNationalNumber()}%"
    // With no contact id, any contact whose number contains the national digits counts. With an
    // id, only that contact's rows are checked. Both queries run on the IO dispatcher and are
    // awaited here, so this suspends the caller until they finish.
    val contactExists = if (callerInfo.contactId == 0) {
        CoroutineScope(Dispatchers.IO).async {
            context.contentResolver.query(
                Phone.CONTENT_URI,
                arrayOf(Phone.CONTACT_ID),
                "${Phone.NORMALIZED_NUMBER} LIKE ? OR ${Phone.NUMBER} LIKE ?",
                arrayOf(nationalNumber, nationalNumber),
                null
            )?.use { it.count > 0 } ?: false
        }.await()
    } else {
        CoroutineScope(Dispatchers.IO).async {
            context.contentResolver.query(
                Phone.CONTENT_URI,
                arrayOf(Phone.CONTACT_ID),
                "${Phone.CONTACT_ID} = ? AND (${Phone.NORMALIZED_NUMBER} LIKE ? OR ${Phone.NUMBER} LIKE ?)",
                arrayOf(callerInfo.contactId.toString(), nationalNumber, nationalNumber),
                null
            )?.use { it.count > 0 } ?: false
        }.await()
    }

    return if (callerInfo.isUnknown)
        flashUnknown || contactExists
    else {
        val flashFavorites = context.getPrefBoolean("flash_favorites", true)
        val flashAll = context.getPrefBoolean("flash_all", true)

        if (callerInfo.isStarred || flashAll)
            flashFavorites || flashAll || contactExists
        else
            contactExists
    }
}

fun isMissedCallType(type: Int): Boolean {
    return type == CallLog.Calls.MISSED_TYPE
}

/**
 * Places a call through the given account, and only when CALL_PHONE is granted; otherwise it does
 * nothing. An address containing "@" (raw or URL-encoded as "%40") is dialed as a SIP URI,
 * anything else as tel. Only the intent's data URI and the extras bundle reach placeCall, and the
 * bundle asks for an audio-only call with the speaker off.
 */
fun placeCall2(context: Context, handle: PhoneAccountHandle, s: String) {
    if (PermissionUtils.hasPermission(context, Manifest.permission.CALL_PHONE)) {
        val scheme =
            if (s.containsIgnoreCase("@") || s.containsIgnoreCase(
                    "%40"
                )
            ) "sip" else "tel"
        val uri: Uri =
            Uri.fromParts(scheme, s, null)
        val intent: Intent = if (PhoneNumberUtils.isEmergencyNumber(s)) {
            Intent("android.intent.action.DIAL", uri)
        } else {
            Intent("android.intent.action.CALL", uri)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
        context.getTelecomManager()
            .placeCall(intent.data, bundle)
    }
}

/**
 * Opens one Data row in the app whose package name equals the row's account type, using the row's
 * MIME type as the intent type. It shows a toast when no activity can handle the intent or the
 * start fails.
 */
fun openContactInSocialApp(context: Context, userDetail: ContactDetail) {
    try {
        val socialContentUri =
            ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, userDetail.id.toLong())
        val socialIntent = Intent(Intent.ACTION_VIEW)
        socialIntent.setDataAndType(socialContentUri, userDetail.mimeType)
        socialIntent.setPackage(userDetail.accountType)
        context.startActivity(socialIntent)
    } catch (e: Exception) {
        showToastResource(R.string.no_app_found, context)
    }
}

/**
 * Writes the bitmap as JPEG at quality 80 to the path that getCallWallpaperPath returns, replacing
 * any earlier file. An IO failure is only printed, so the old file may stay or be left partly
 * written.
 */
fun saveCallWallpaper(context: Context, bitmap: Bitmap) {
    val imageFolder = context.getDir("images", Context.MODE_PRIVATE)
    val filename = "call_wallpaper.jpg"
    val imageFile = File(imageFolder, filename)

    try {
        FileOutputStream(imageFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * A null context does nothing. The bare "mailto:" URI limits the chooser to mail apps, and the
 * recipient goes in EXTRA_EMAIL as a one-element array.
 */
fun sendEmail(context: Context?, email: String) {
    context?.run {
        try {
            Intent(Intent.ACTION_SENDTO).also {
                it.data = Uri.parse("mailto:") // Only email apps handle this
                it.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                startActivity(it)
            }
        } catch (ignored: Exception) {
            showToastResource(R.string.no_email_app_found, this)
        }
    }
}

/**
 * Opens a message composer for the number. The flags are replaced, not added, when newTask is set,
 * which is needed when starting from a non-activity context. The analytics event is recorded only
 * after startActivity returns without throwing.
 */
fun Context.sendSms(phone: String, newTask: Boolean = false) {
    try {
        Intent(Intent.ACTION_SENDTO).apply {
            data = "sms:$phone".toUri()
            if (newTask)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
            Analytics.lastEvent = AnalyticsEvents.of("message")
        }
    } catch (ignored: Exception) {
        showToastResource(R.string.no_sms_app_found, this)
    }
}

/**
 * The "smsto:" URI has no recipient, so the user picks one; the text goes in the "sms_body" extra.
 * NEW_TASK is always set, so this can be called from any context.
 */
fun Context.sendSmsWithText(msg: String) {
    try {
        Intent(Intent.ACTION_SENDTO).apply {
            data = "smsto:".toUri()
            putExtra("sms_body", msg)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    } catch (ignored: Exception) {
        showToastResource(R.string.no_sms_app_found, this)
    }
}

/**
 * Does nothing unless the view's background is an AnimationDrawable. The short enter fade and the
 * long exit fade make each frame change a slow crossfade.
 */
fun startBackgroundAnimation(view: ImageView) {
    val animation = view.background as? AnimationDrawable
    animation?.apply {
        setEnterFadeDuration(10)
        setExitFadeDuration(2000)
        start()
    }
}

/**
 * Works only while the app is the default dialer and the user may block numbers; otherwise it does
 * nothing. The number is always inserted into the blocked list. To unblock, the row just inserted
 * is deleted again through the URI that insert returned.
 */
fun Context.blockOrUnblockNumber(number: String, block: Boolean) {
    if (PermissionUtils.isDefaultDialer(this) && BlockedNumberContract.canCurrentUserBlockNumbers(this)) {
        val values = ContentValues().apply {
            put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        }
        val uri = contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values)

        if (!block) {
            contentResolver.delete(uri!!, null, null)
        }
    }
}

/**
 * Returns the last nine characters of a string made only of digits and phone symbols; any other
 * string comes back unchanged. For example, "+441234567890" (13 characters) becomes "234567890".
 * Symbols count toward the nine, so "+1 (415) 555-0100" becomes " 555-0100". A string of nine
 * characters or fewer is returned whole, because the start index is clamped at 0.
 */
fun String.getLastNineDigits(): String {
    val digitsPattern = Pattern.compile("^[0-9+\\-\\)\\( *#]+$")
    // Only strings made of phone number characters are shortened
    if (!digitsPattern.matcher(this).matches()) {
        return this
    }

    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    val withoutDiacritics =
        combiningMarksRegex.replace(normalized, "")
    val numberLength = withoutDiacritics.length
    val displayName = withoutDiacritics.substring(max(0, numberLength - 9))
    return displayName
}

/**
 * Writes the STARRED flag on the Contacts row with this _ID. Exceptions are not caught here, and
 * the count of updated rows is discarded.
 */
fun Context.setContactStarred(contactId: Int, starred: Boolean) {
    val values = ContentValues()
    values.put(ContactsContract.Contacts.STARRED, if (starred) 1 else 0)
    val whereClause = ContactsContract.Contacts._ID + " = ?"
    val whereParams = arrayOf(contactId.toString())
    contentResolver.update(
        ContactsContract.Contacts.CONTENT_URI,
        values,
        whereClause,
        whereParams
    )
}

/**
 * Opens a chat for the number in the package named by whatsappPkgName. getPackageInfo acts as an
 * installed check: NameNotFoundException leads to a toast and an early return. The "smsto:" URI
 * with setPackage sends ACTION_SENDTO straight to that app, and the analytics event is recorded
 * after the start.
 */
fun Context.openWhatsAppChat(number: String) {
    val whatsappPkgName = "com.whatsapp"
    try {
        packageManager.getPackageInfo(whatsappPkgName, PackageManager.GET_ACTIVITIES)
    } catch (e: PackageManager.NameNotFoundException) {
        showToastResource(R.string.whatsapp_not_installed, this)
        return
    }
    val uri = ("smsto:$number").toUri()
    val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
    sendIntent.`package` = whatsappPkgName
    sendIntent.putExtra("chat", true)
    startActivity(sendIntent)
    Analytics.lastEvent = AnalyticsEvents.of("whatsapp")
}

/**
 * Needs READ_PHONE_STATE, which reading the default outgoing account requires; without it, nothing
 * happens. With a default tel account the call is placed at once through placeCall2. Without one,
 * PhoneAccountPickerRunnable is posted to the main looper with no delay, so it runs on the main
 * thread after the current message.
 */
fun Context.callNumber(number: String, useOverlay: Boolean = false) {
    if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {


        getTelecomManager().getDefaultOutgoingPhoneAccount("tel").apply {
            if (this != null) {
                placeCall2(this@callNumber, this, number)
            } else {
                val handler = Handler(Looper.getMainLooper())
                val accountRunnable = PhoneAccountPickerRunnable(this@callNumber, number, useOverlay)
                handler.postDelayed(accountRunnable, 0)
            }
        }
    }
}

/**
 * The form the Kotlin and Java callers use, `callNumber(context, mask, number)`: the Int is the
 * default-argument mask of the call above, so the call goes through without the overlay.
 */
fun callNumber(context: Context, mask: Int, number: String) = context.callNumber(number)

/**
 * Opens the system's new-contact editor, pre-filling the phone field only when a number is given.
 * A toast is shown if no app can handle the intent.
 */
fun Context.insertContact(number: String?) {
    try {
        Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.dir/contact"
            if (number != null) {
                putExtra(ContactsContract.Intents.Insert.PHONE, number)
            }
            startActivity(this)
        }
    } catch (e: Exception) {
        showToastResource(R.string.no_app_for_contact, this)
    }
}

/**
 * Multiplies each RGB channel by the factor, truncates it and caps it at 255; the result is always
 * fully opaque because alpha is dropped. Example: (100, 200, 50) with factor 1.5 gives (150, 255,
 * 75), since 300 is capped.
 */
fun scaleColor(color: Int, factor: Float): Int {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    // Scale each component by the factor
    return Color.rgb(
        (red * factor).toInt().coerceAtMost(255),
        (green * factor).toInt().coerceAtMost(255),
        (blue * factor).toInt().coerceAtMost(255)
    )
}

/**
 * Deletes every call-log row of a grouped entry, including its own id. Example: id 10 with ids
 * [12, 15] builds "_id IN (12, 15, 10)". The entry's ids list keeps the added id afterwards. Any
 * failure shows a generic error toast.
 */
fun Context.deleteRecentCall(myRecentCall: RecentCall) {
    try {
        val ids = myRecentCall.ids.apply { add(myRecentCall.id) }
        val selectionArgs = "${CallLog.Calls._ID} IN (${ids.joinToString()})"
        contentResolver.delete(CallLog.Calls.CONTENT_URI, selectionArgs, null)
    } catch (e: Exception) {
        showToastResource(R.string.something_wrong, this)
    }
}

/**
 * Deletes the aggregate contact by id and reports whether any row went away. The delete runs on
 * the caller's dispatcher; only the failure toast is switched to the main thread, and failure
 * returns false.
 */
suspend fun deleteContact(context: Context, id: Long): Boolean {
    try {
        val newUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
        val rowsDeleted = context.contentResolver.delete(newUri, null, null)
        return rowsDeleted > 0
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showToastResource(R.string.no_contacts_permission, context) }
        return false
    }
}

/**
 * Returns contacts whose display name or normalized number contains the search text, or every
 * phone row when the text is empty. Rows for the same contact id are merged into one UserContact,
 * and numbers are de-duplicated by normalized number. Name, lookup key and photo come from the
 * first row seen for each contact. The result is re-sorted by lowercased name, which makes the
 * order case-insensitive unlike the provider's DISPLAY_NAME order.
 */
@SuppressLint("RestrictedApi")
fun Context.searchContacts(search: String): List<UserContact> {
    val selection = if (search.isEmpty()) null else Phone.DISPLAY_NAME + " LIKE ? OR " +
            Phone.NORMALIZED_NUMBER + " LIKE ?"
    val selectionArgs = if (search.isEmpty()) null else arrayOf(
        "%$search%",
        "%$search%"
    )
    val contacts = ArrayList<UserContact>()
    val uri = Phone.CONTENT_URI
    try {
        contentResolver.query(uri, null, selection, selectionArgs, Phone.DISPLAY_NAME)?.use {
            if (it.moveToFirst()) {
                do {
                    val contactId = it.getInt(it.getColumnIndex(Phone.CONTACT_ID))
                    val lookupKey = it.getString(it.getColumnIndex(Phone.LOOKUP_KEY))
                    val name = it.getString(it.getColumnIndex(Phone.DISPLAY_NAME))
                    val photoUri =
                        it.getStringOrNull(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
                            .orEmpty()
                    val rawId = it.getInt(it.getColumnIndex(Phone.RAW_CONTACT_ID))
                    val number = it.getString(it.getColumnIndex(Phone.NUMBER))
                    val normalizedNumber = it.getStringOrNull("data4") ?: ""
                    val type = it.getInt(it.getColumnIndex(Phone.TYPE))
                    val isPrimary =
                        it.getInt(it.getColumnIndex(Phone.IS_PRIMARY)) == 1
                    val label = it.getStringOrNull(Phone.LABEL) ?: "Custom"
                    val typeName = Phone.getTypeLabel(resources, type, label).toString()
                    // A linear search over the contacts built so far, so the merge costs grow with
                    // the square of the row count.
                    val pos = contacts.indexOfFirst { it.id == contactId }
                    if (pos != -1) {
                        if (contacts[pos].phoneNumbers.all { it.normalizedNumber != normalizedNumber }) {
                            contacts[pos].phoneNumbers.add(
                                CallRequest(
                                    rawId = rawId,
                                    number = number,
                                    normalizedNumber = normalizedNumber,
                                    type = typeName,
                                    isPrimary = isPrimary,
                                    isDefault = false
                                )
                            )
                        }
                    } else {
                        val nameInitial = name.getNameInitial()
                        val contact =
                            UserContact(
                                id = contactId,
                                displayName = name,
                                lookupKey = lookupKey,
                                nameInitial = nameInitial,
                                dataPhotoUri = photoUri
                            )
                        contact.phoneNumbers.add(
                            CallRequest(
                                rawId = rawId,
                                number = number,
                                normalizedNumber = normalizedNumber,
                                type = typeName,
                                isPrimary = isPrimary,
                                isDefault = false
                            )
                        )
                        contacts.add(contact)
                    }

                } while (it.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }

    return contacts.sortedWith { o, o1 ->
        o.displayName.lowercase(Locale.ROOT)
            .compareTo(o1.displayName.lowercase(Locale.ROOT))
    }

}

fun Context.getAppOpsManager(): AppOpsManager {
    return getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
}

fun getAudioManager(context: Context): AudioManager {
    return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}

/**
 * Lists call-capable phone accounts in TelecomManager's order with slots numbered from 1: the
 * first account gets slot 1 because slot is incremented before the add. The number is the account
 * address without "tel:". Any exception, such as a missing permission or an account with no label
 * or address, is logged through assertMessage and ends the loop, returning the accounts collected
 * before it.
 */
@SuppressLint("MissingPermission")
fun Context.getCallCapableSimAccounts(): ArrayList<PhoneAccountEntry> {
    val phoneAccounts = ArrayList<PhoneAccountEntry>()
    try {
        var slot = 0
        getTelecomManager().callCapablePhoneAccounts.forEach {
            val phoneAccount = getTelecomManager().getPhoneAccount(it)
            val label = phoneAccount.label.toString()
            val number = phoneAccount.address.toString().removePrefix("tel:")
            val handle = phoneAccount.accountHandle
            slot++
            phoneAccounts.add(PhoneAccountEntry(slot, handle, label, number))


        }
    } catch (e: Exception) {
        assertMessage("getAvailableSIMCardLabels: ${e.message}")
    }

    return phoneAccounts
}

/**
 * Resolves a number through PhoneLookup, which matches the number the way the platform does for
 * caller ID. The last matching row wins, and both fields stay "" when nothing matches or the query
 * fails.
 */
fun Context.getContactNameAndPhoto(number: String): ContactNameAndPhoto {
    val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
    val projection = arrayOf(
        PhoneLookup.DISPLAY_NAME,
        PhoneLookup.PHOTO_URI
    )

    var name = ""
    var photoUri = ""
    try {
        contentResolver.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) {
                do {
                    name =
                        it.getString(
                            it.getColumnIndex(PhoneLookup.DISPLAY_NAME)
                        )
                    photoUri =
                        it.getStringOrNull(
                            PhoneLookup.PHOTO_URI
                        )
                        .orEmpty()
                } while (it.moveToNext())
            }
        }
    } catch (ignored: Exception) {
    }

    return ContactNameAndPhoto(displayName = name, photoUri = photoUri)
}

/**
 * Maps slots 0 to 14 to fixed drawable ids; every other value, including -1 for an unknown
 * account, gets ic_sim_more.
 */
fun getSimIconRes(slot: Int): Int {
    return when (slot) {
        0 -> R.drawable.ic_sim_1_vector
        1 -> R.drawable.ic_sim_2_vector
        2 -> R.drawable.ic_sim_without_number
        3 -> R.drawable.msim_list_item_1
        4 -> R.drawable.msim_list_item_2
        5 -> R.drawable.msim_list_item_3
        6 -> R.drawable.msim_list_item_4
        7 -> R.drawable.msim_list_item_5
        8 -> R.drawable.msim_list_item_6
        9 -> R.drawable.msim_list_item_7
        10 -> R.drawable.ic_sim_1_number
        11 -> R.drawable.ic_sim_2_number
        12 -> R.drawable.ic_sim_3_number
        13 -> R.drawable.ic_sim_4_number
        14 -> R.drawable.ic_sim_5_number
        else -> R.drawable.ic_sim_more
    }
}

/**
 * Same slot range as getSimIconRes; every slot outside 0 to 14 falls back to sim_badge_8.
 */
fun getSimBadgeRes(slot: Int): Int {
    return when (slot) {
        0 -> R.drawable.sim_badge_1
        1 -> R.drawable.sim_badge_2
        2 -> R.drawable.sim_badge_10
        3 -> R.drawable.sim_badge_11
        4 -> R.drawable.sim_badge_12
        5 -> R.drawable.sim_badge_13
        6 -> R.drawable.sim_badge_14
        7 -> R.drawable.sim_badge_15
        8 -> R.drawable.sim_badge_16
        9 -> R.drawable.sim_badge_17
        10 -> R.drawable.sim_badge_3
        11 -> R.drawable.sim_badge_4
        12 -> R.drawable.sim_badge_5
        13 -> R.drawable.sim_badge_6
        14 -> R.drawable.sim_badge_7
        else -> R.drawable.sim_badge_8
    }
}

/**
 * Only the outgoing, incoming, missed and rejected types have their own strings; every other
 * call-log type shows the "unknown" string.
 */
fun Context.getCallTypeLabel(type: Int): String {
    return when (type) {
        CallLog.Calls.OUTGOING_TYPE -> getStringResource(R.string.outgoing, this)
        CallLog.Calls.INCOMING_TYPE -> getStringResource(R.string.incoming, this)
        CallLog.Calls.MISSED_TYPE -> getStringResource(R.string.missed, this)
        CallLog.Calls.REJECTED_TYPE -> getStringResource(R.string.rejected, this)
        else -> getStringResource(R.string.unknown, this)
    }
}

/**
 * Double-checked lazy creation of the callback database. The unlocked read skips locking once the
 * instance exists, and the second check inside synchronized stops two threads from each building a
 * database. The lock is the companion object, separate from the one getDialerDao uses.
 */
fun Context.getCallbackDao(): CallbackDao =
    (CallbackDatabase.instance
        ?: synchronized(CallbackDatabase.Companion) {
            CallbackDatabase.instance ?: Room.databaseBuilder(this, CallbackDatabase::class.java, "callback_db").build()
                .also { CallbackDatabase.instance = it }
        }).callbackDao()

/**
 * Loads the contact with this lookup key, with all its distinct numbers, using the same row
 * merging as searchContacts. It returns the first merged contact, or null when nothing matches or
 * the query fails.
 */
fun Context.findContactByLookupKey(lookupKey: String): UserContact? {
    val selectionArgs = arrayOf(lookupKey)

    val contacts = ArrayList<UserContact>()
    val uri = Phone.CONTENT_URI
    try {
        contentResolver.query(
            uri,
            null,
            "${Phone.LOOKUP_KEY} = ?",
            selectionArgs,
            Phone.DISPLAY_NAME
        )
            ?.use {
                if (it.moveToFirst()) {
                    do {
                        val contactId = it.getInt(it.getColumnIndex(Phone.CONTACT_ID))
                        val lookupKey = it.getString(it.getColumnIndex(Phone.LOOKUP_KEY))
                        val displayName =
                            it.getString(it.getColumnIndex(Phone.DISPLAY_NAME))
                        val photoUri =
                            it.getStringOrNull(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
                                .orEmpty()
                        val rawId = it.getInt(it.getColumnIndex(Phone.RAW_CONTACT_ID))
                        val number =
                            it.getString(it.getColumnIndex(Phone.NUMBER))
                        val normalizedNumber = it.getStringOrNull("data4") ?: ""
                        val type = it.getInt(it.getColumnIndex(Phone.TYPE))
                        val isPrimary =
                            it.getInt(it.getColumnIndex(Phone.IS_PRIMARY)) == 1
                        val label = it.getStringOrNull(Phone.LABEL) ?: "Custom"
                        val typeLabel = Phone.getTypeLabel(resources, type, label).toString()


                        val pos = contacts.indexOfFirst { it.id == contactId }
                        if (pos != -1) {
                            if (contacts[pos].phoneNumbers.all { it.normalizedNumber != normalizedNumber }) {
                                contacts[pos].phoneNumbers.add(
                                    CallRequest(
                                        rawId = rawId,
                                        number = number,
                                        normalizedNumber = normalizedNumber,
                                        type = typeLabel,
                                        isPrimary = isPrimary,
                                        isDefault = false
                                    )
                                )
                            }
                        } else {
                            val nameInitial = displayName.getNameInitial()
                            val contact =
                                UserContact(
                                    id = contactId,
                                    displayName = displayName,
                                    lookupKey = lookupKey,
                                    nameInitial = nameInitial,
                                    dataPhotoUri = photoUri
                                )
                            contact.phoneNumbers.add(
                                CallRequest(
                                    rawId = rawId,
                                    number = number,
                                    normalizedNumber = normalizedNumber,
                                    type = typeLabel,
                                    isPrimary = isPrimary,
                                    isDefault = false
                                )
                            )
                            contacts.add(contact)
                        }

                    } while (it.moveToNext())
                }
            }
    } catch (ignored: Exception) {
    }

    // The lookup-key filter normally yields a single contact id, so the first entry is that
    // contact.
    return if (contacts.isNotEmpty()) contacts.first() else null
}

/**
 * Same double-checked singleton pattern as getCallbackDao, for the "dialer_db" database.
 */
fun Context.getDialerDao(): DialerDao =
    (DialerDatabase.instance
        ?: synchronized(DialerDatabase.Companion) {
            DialerDatabase.instance ?: Room.databaseBuilder(this, DialerDatabase::class.java, "dialer_db").build()
                .also { DialerDatabase.instance = it }
        }).dialerDao()

/**
 * Converts dp to px with the system display density and truncates. Example: 10 at density 2.75
 * gives 27.
 */
val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()


/**
 * Lists starred contacts that have at least one number. Each contact costs two more queries, one
 * through getContactPhoneNumbers and one through getContactPhotoUri, so the time grows with the
 * number of favorites. A failure part way through returns the contacts collected before it.
 */
fun Context.getStarredContacts(): ArrayList<UserContact> {
    val contactList = ArrayList<UserContact>()
    val selection = "${ContactsContract.Contacts.STARRED} = ? AND " +
            "${ContactsContract.Contacts.HAS_PHONE_NUMBER} = ?"
    val selectionArgs = arrayOf("1", "1")
    val uri = ContactsContract.Contacts.CONTENT_URI

    try {
        val query = contentResolver.query(
            uri,
            null,
            selection,
            selectionArgs,
            null
        )

        query?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val idColumnIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts._ID)
                    val nameColumnIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    val lookupKeyColumnIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
                    val contactId =
                        cursor.getInt(idColumnIndex)
                    val displayName =
                        cursor.getString(nameColumnIndex)
                    val lookupKey =
                        cursor.getString(lookupKeyColumnIndex)

                    val nameInitial = displayName.getNameInitial()
                    val contact =
                        UserContact(
                            id = contactId,
                            displayName = displayName,
                            lookupKey = lookupKey,
                            nameInitial = nameInitial
                        )
                    val phoneNumbers = getContactPhoneNumbers(contactId)
                    contact.phoneNumbers.addAll(phoneNumbers)
                    val photoUri = getContactPhotoUri(contactId)
                    contact.dataPhotoUri = photoUri

                    contactList.add(contact)
                } while (cursor.moveToNext())
            }
        }

    } catch (ignored: Exception) {
    }


    // Sorting is skipped for zero or one contact, where the order cannot change.
    if (contactList.size > 1) {
        contactList.sortWith(CaseInsensitiveLabelComparator())
    }

    return contactList
}

/**
 * Gives the uppercased, accent-free first letter for A to Z initials, and "#" for an empty string,
 * digits, symbols and other scripts. Example: "Émile" becomes "É", then "E" plus a combining mark,
 * then "E", which is in the letter list, so "E" is returned. "9 Lives" gives "#".
 */
fun String.getNameInitial(): String {
    if (isEmpty()) {
        return "#"
    }

    val firstChar = substring(0, 1)
    val normalized = combiningMarksRegex.replace(Normalizer.normalize(firstChar, Normalizer.Form.NFD), "")
    val upperInitial = normalized.uppercase(Locale.getDefault())
    val initialSection = upperInitial.lowercase(Locale.getDefault())

    // The lowercase copy is tested against the Latin letters with ignoreCase, so only a single
    // Latin letter passes.
    if ("qwertyuiopasdfghjklzxcvbnm".contains(initialSection, true)) {
        return upperInitial
    } else {
        return "#"
    }
}

/**
 * Turns seconds into localized text built from the s_hr, s_min and s_sec format strings. Example:
 * 3725 gives hrs 1, mins 2, secs 5, and all three parts. 3600 gives the hour part alone. 125 gives
 * "2 min 5 sec" style output. When a part ends the text, any comma in it is removed, so a trailing
 * separator never shows.
 */
fun Context.formatDuration(duration: Long): String {
    return when {
        duration < 60 -> {
            String.format(getStringResource(R.string.s_sec, this), duration)
        }

        duration < 3600 -> {
            val mins = duration / 60
            val secs = duration % 60
            val minsStr = String.format(getStringResource(R.string.s_min, this), mins)
            val secsStr = String.format(getStringResource(R.string.s_sec, this), secs)

            if (secs != 0L) "$minsStr $secsStr" else minsStr.replace(",", "")
        }

        else -> {
            val hrs = duration / 3600
            val mins = (duration % 3600) / 60
            val secs = (duration % 3600) % 60

            val hrsStr = String.format(getStringResource(R.string.s_hr, this), hrs)
            val minsStr = String.format(getStringResource(R.string.s_min, this), mins)
            val secsStr = String.format(getStringResource(R.string.s_sec, this), secs)

            when {
                secs != 0L -> "$hrsStr $minsStr $secsStr"
                mins != 0L -> "$hrsStr ${minsStr.replace(",", "")}"
                else -> hrsStr.replace(",", "")
            }
        }
    }
}

/**
 * Parses with no default region, so only numbers in international form with a leading "+" can be
 * parsed. Any parse failure, or a number with no known place, gives "". The description is in the
 * language of the given tag.
 */
fun String.geocodeNumber(language: String): String {
    return try {
        val phoneNumber = PhoneNumberUtil.getInstance().parse(this, null)
        val phoneNumberGeocoder = PhoneNumberOfflineGeocoder.getInstance()
        phoneNumberGeocoder.getDescriptionForNumber(phoneNumber, Locale.forLanguageTag(language))
    } catch (e: Exception) {
        ""
    }
}

/**
 * Returns the digits without the country code, for example "+14155550100" gives "4155550100". A
 * number that cannot be parsed without a region, such as a local number without "+", falls back to
 * PhoneNumberUtils.normalizeNumber, which keeps only the dialable characters.
 */
fun String.getNationalNumber(): String {
    return try {
        PhoneNumberUtil.getInstance().parse(this, null).nationalNumber.toString()
    } catch (e: Exception) {
        PhoneNumberUtils.normalizeNumber(this)
    }
}

fun Context.getNotificationManager(): NotificationManager {
    return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/**
 * Fills a ContactLookupResult for a number only when READ_CONTACTS is not denied; otherwise every
 * field keeps its default. The last PhoneLookup row wins. The type label uses the "custom" string
 * resource when the row has no label, and that label only appears for custom types.
 */
fun Context.lookupContactInfo(number: String): ContactLookupResult {
    val result = ContactLookupResult()
    if (!PermissionUtils.isPermissionDenied(this, Manifest.permission.READ_CONTACTS)) {
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))

        try {
            contentResolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    do {
                        result.displayName =
                            it.getString(it.getColumnIndex(PhoneLookup.DISPLAY_NAME)).orEmpty()
                        result.lookupKey =
                            it.getString(it.getColumnIndex(PhoneLookup.LOOKUP_KEY)).orEmpty()
                        val type = it.getInt(it.getColumnIndex(PhoneLookup.TYPE))
                        val label =
                            it.getStringOrNull(PhoneLookup.LABEL)
                                ?: getStringResource(R.string.custom, this)
                        result.typeLabel = Phone.getTypeLabel(
                            resources,
                            type,
                            label
                        ).toString()
                        result.photoUri =
                            it.getString(it.getColumnIndex(PhoneLookup.PHOTO_URI)).orEmpty()
                    } while (it.moveToNext())
                }
            }
        } catch (ignored: Exception) {
        }
    }

    return result
}

/**
 * The cast assumes the power service is always present, as with the other service getters here.
 */
fun getPowerManager(context: Context): PowerManager {
    return context.getSystemService(Context.POWER_SERVICE) as PowerManager
}

/**
 * RoleManager only exists on API 29 and later, so callers need that level before using this.
 */
fun Context.getRoleManager(): RoleManager {
    return (getSystemService(Context.ROLE_SERVICE) as RoleManager)
}

/** Puts an empty ".nomedia" file beside the saved call wallpaper, so galleries don't list it. */
fun createNomediaFile(context: Context) {
    // An existing ".nomedia" file is left as it is, since createNewFile only creates a missing
    // file.
    try {
        File(context.getDir("images", Context.MODE_PRIVATE), ".nomedia").createNewFile()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/** The Java form `setContactStarred(contactId, context, starred)` (ContactOperationHandler, SettingsClickListener). */
fun setContactStarred(contactId: Int, context: Context, starred: Boolean) = context.setContactStarred(contactId, starred)

/** A tap on a contact's email row (ContactOperationHandler's default kind) writes to that address. */
fun dialNumber(context: Context?, email: String) = sendEmail(context, email)

/** Opens [number] in the dialer (ACTION_DIAL), in a new task when [newTask] (the after-call screen's CallbackItemMenuListener). */
fun Context.openNumber(number: String, newTask: Boolean = false) {
    // Unlike the other intent helpers here, a failure to start is swallowed with no toast.
    try {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (ignored: Exception) {
    }
}
