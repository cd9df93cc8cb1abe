/*
 * Top-level helpers, seen from Java as class G_2. They cover DEFLATE compression and bounded
 * decompression, reading and writing little-endian numbers, identity-hash and continuation
 * descriptions, and a lazily parsed JSON config cached in b.
 */
@file:JvmName("G_2")

package d8

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.Continuation
import org.json.JSONObject

fun a(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}

/**
 * Compresses bytes with DEFLATE at the fastest level.
 * @param bytes byte array to process
 * @return compressed byte array
 */
@Throws(IOException::class)
fun b(bytes: ByteArray): ByteArray {
    val deflater = Deflater(Deflater.BEST_SPEED)
    val baos = ByteArrayOutputStream()
    try {
        DeflaterOutputStream(baos, deflater).use { it.write(bytes) }
    } finally {
        // Closing the stream does not end a Deflater that was passed in, so it is ended here, even
        // if writing throws.
        deflater.end()
    }
    return baos.toByteArray()
}

/**
 * Inflates data compressed with [b], reading exactly [namesCount] compressed bytes.
 */
@Throws(IOException::class)
fun FileInputStream.g(namesCount: Int, expectedProtoSize: Int): ByteArray {
    val inflater = Inflater()
    try {
        val result = ByteArray(expectedProtoSize)
        val buffer = ByteArray(2048)
        var compressedBytesRead = 0
        var totalOffset = 0

        // The loop stops at the end of the deflate data, on a dictionary request, or once
        // namesCount compressed bytes have been counted. After it, the count must equal namesCount
        // exactly.
        while (!inflater.finished() && !inflater.needsDictionary() && compressedBytesRead < namesCount) {
            val bytesRead = read(buffer)
            if (bytesRead < 0) {
                error("Invalid zip data. Stream ended after $compressedBytesRead bytes. Expected $namesCount bytes")
            }
            inflater.setInput(buffer, 0, bytesRead)

            try {
                // Only the space left in result may be filled. Data that inflates past
                // expectedProtoSize therefore never finishes and ends in an exception.
                totalOffset += inflater.inflate(result, totalOffset, expectedProtoSize - totalOffset)
                compressedBytesRead += bytesRead
            } catch (e: DataFormatException) {
                throw IllegalStateException(e.message)
            }
        }

        if (compressedBytesRead != namesCount) {
            throw IllegalStateException("Didn't read enough bytes during decompression. expected=$namesCount actual=$compressedBytesRead")
        }
        if (!inflater.finished()) {
            throw IllegalStateException("Inflater did not finish")
        }
        return result
    } finally {
        inflater.end()
    }
}

/**
 * Reads [byteCount] bytes as an unsigned little-endian number.
 */
@Throws(IOException::class)
fun InputStream.h(byteCount: Int): Long {
    val bytes: ByteArray = f(byteCount)
    var value = 0L
    for (byteIndex in 0..<byteCount) {
        // toUByte stops sign extension, so byte 0xFF adds 255 rather than -1. For example, the
        // bytes 0x34 and 0x12 give 0x1234, which is 4660.
        val longByte = bytes.get(byteIndex).toUByte().toLong()
        value += (longByte shl (byteIndex * 8))
    }
    return value
}

/**
 * Reads exactly [byteCount] bytes, failing if the stream ends earlier.
 */
@Throws(IOException::class)
fun InputStream.f(byteCount: Int): ByteArray {
    val bytes = ByteArray(byteCount)
    var totalRead = 0

    while (totalRead < byteCount) {
        // read may return fewer bytes than asked for, so the loop keeps filling from totalRead. An
        // early end of stream throws IllegalStateException.
        val readSize = read(bytes, totalRead, byteCount - totalRead)

        if (readSize < 0) {
            error("Not enough bytes to read: $byteCount")
        }

        totalRead += readSize
    }

    return bytes
}

// Writes the lowest [bytes] bytes of [value] in little-endian order.
@Throws(IOException::class)
fun ByteArrayOutputStream.k(value: Long, bytes: Int) {
    val longBytes = ByteArray(bytes)
    for (i in 0..<bytes) {
        // Bytes above the requested count are dropped: value 0x1234 with bytes 2 writes 0x34 and
        // then 0x12.
        longBytes[i] = (value shr (i * 8) and 0xFF).toByte()
    }
    write(longBytes)
}

/**
 * Writes two bytes, so 70000 (0x11170) is stored as 0x1170 and reads back through h as 4464.
 */
@Throws(IOException::class)
fun ByteArrayOutputStream.l(value: Int) = k(value.toLong(), 2)

/**
 * Identity hash code of an object in hex.
 */
fun d(o: Any?): String = Integer.toHexString(System.identityHashCode(o))

fun LifecycleOwner.e(): LifecycleCoroutineScope = lifecycle.coroutineScope


fun j(origin: Continuation<*>): String {
    // An i8.i_2 uses its own toString. Anything else gives its toString plus @ and the identity
    // hash in hex, or the class name in place of toString when toString throws.
    if (origin is i8.i_2) return origin.toString()
    val result = try {
        Result.success("$origin@${d(origin)}")
    } catch (t: Throwable) {
        Result.failure(t)
    }
    return if (result.exceptionOrNull() != null) origin.javaClass.name + "@" + d(origin) else result.getOrThrow()
}


/**
 * Cache for c. Setting it to null makes the next call to c read the remote config again.
 */
@JvmField
var b: JSONObject? = null

fun c(): JSONObject {
    if (b == null) {
        val afterSplash = config.RemoteConfig.getString("afterSplash")
        val withoutSpaces = Pattern.compile("\\s").matcher(afterSplash).replaceAll("")
        // Whitespace is stripped only to test for an empty value. An empty value uses the built-in
        // object, and any other value is parsed as it was read.
        b = if (withoutSpaces.equals("", ignoreCase = true)) {
            JSONObject("""{"askSetDefaultOnPermissions":false,"interAdOnLanguage":true,"permissionSkipBtn":false,"screenFlow":"132","setDefaultSkipBtn":true,"skipOnSetDefaultCancel":true}""")
        } else {
            // Malformed JSON throws here and b stays null, so the next call tries again.
            JSONObject(afterSplash)
        }
    }
    return b!!
}

@JvmField
var a: Array<String>? = null
