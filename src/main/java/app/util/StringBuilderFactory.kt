/*
 * Small helpers that assemble text with StringBuilder or string concatenation, create lists and
 * maps, check parameters for null, hand one indexed element to a lambda, and do simple arithmetic.
 * The functions share no state and need no call order. Helpers that take or extend a caller's
 * StringBuilder change that builder, and those that return a String give back its whole contents,
 * including text appended before the call.
 */
package app.util

import android.database.Cursor
import android.graphics.Canvas
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.util.TextInfo
import com.qiyukf.nimlib.g.f_2
import com.qiyukf.nimlib.push.packet.c.d_2
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlin.sequences.Sequence
import org.xmlpull.v1.XmlPullParser

/**
 * Appends the parser's position description and then the suffix to the caller's builder, and
 * returns everything the builder now holds, so a builder already holding "Bad tag at " gives that
 * text plus the position and the suffix.
 */
fun appendParserPosition(
    parser: XmlPullParser,
    builder: StringBuilder,
    suffix: String
): String {
    builder.append(parser.positionDescription)
    builder.append(suffix)
    return builder.toString()
}

fun newBuilderFromChar(char: Char): StringBuilder = StringBuilder().append(char)

fun newBuilderFromString(value: String): StringBuilder = StringBuilder().append(value)

/**
 * The Int is appended as decimal digits, so ("w=", 5, "px") gives "w=5px".
 */
fun newBuilderWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(value).append(suffix)

/**
 * Parts go in argument order, so ("(", 3, ",", 4, ")") gives "(3,4)".
 */
fun newBuilderWithTwoInts(
    prefix: String,
    first: Int,
    middle: String,
    second: Int,
    suffix: String
): StringBuilder =
    StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)

fun newBuilderWithLong(prefix: String, value: Long, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(value).append(suffix)

fun newBuilderFromTwo(first: String, second: String): StringBuilder =
    StringBuilder().append(first).append(second)

fun newBuilderFromThree(first: String, second: String, third: String): StringBuilder =
    StringBuilder().append(first).append(second).append(third)

/**
 * UInt addition wraps modulo 2^32, and toUInt keeps the bits of a negative Int, so 5u.addUInt(-1)
 * gives 4u.
 */
fun UInt.addUInt(value: Int): UInt = this + value.toUInt()

fun newBuilderFromFive(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): StringBuilder = StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Any list already stored under the key is replaced. The same new list is returned, so filling it
 * fills the map entry. In a LinkedHashMap, a key that is already present keeps its original
 * iteration position.
 */
fun LinkedHashMap<Any?, ArrayList<Any?>>.putNewListLinked(key: Any?): ArrayList<Any?> {
    val value = ArrayList<Any?>()
    this[key] = value
    return value
}

fun MutableMap<Any?, ArrayList<Any?>>.putNewList(key: Any?): ArrayList<Any?> {
    val value = ArrayList<Any?>()
    this[key] = value
    return value
}

/**
 * Throws if the receiver or the transform is null, naming the given parameter name in the message;
 * otherwise returns the receiver's own iterator.
 */
fun <T> Iterable<T>.iteratorOf(receiverName: String, transform: (T) -> Any?, transformName: String): Iterator<T> {
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return iterator()
}

fun <T> Sequence<T>.sequenceIteratorOf(receiverName: String, transform: (T) -> Any?, transformName: String): Iterator<T> {
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return iterator()
}

/**
 * Each single call is synchronized on the wrapper. Iterating over it still needs an explicit
 * synchronized block on the returned map.
 */
fun newSynchronizedMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap())

// always throws, as kotlinx's internal noImpl does
fun noImplException(): Nothing {
    throw UnsupportedOperationException("Not implemented, should not be called")
}

// prefix and suffix are inline finally markers with no effect at runtime
fun restoreCanvasToCount(prefix: Int, canvas: Canvas, count: Int, suffix: Int) {
    canvas.restoreToCount(count)
}

/**
 * Integer.toHexString reads the value as unsigned, lowercase and without leading zeros, so 255
 * appends "ff" and -1 appends "ffffffff".
 */
fun appendHexInt(value: Int, builder: StringBuilder, suffix: String) {
    builder.append(Integer.toHexString(value))
    builder.append(suffix)
}

fun logMessage(message: String) {
    f_2.a().f().a(message)
}

/**
 * Long overflow wraps silently. With (2, 3, 4, 5) the result is 2 * 3 + 4 + 5 = 15.
 */
fun multiplyAdd(first: Long, second: Long, third: Long, fourth: Long): Long {
    return first * second + third + fourth
}

fun appendStringCharString(builder: StringBuilder, prefix: String, middle: Char, suffix: String) {
    builder.append(prefix)
    builder.append(middle)
    builder.append(suffix)
}

fun appendFourStrings(
    builder: StringBuilder,
    first: String,
    second: String,
    third: String,
    fourth: String
) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * A relative path is resolved against the working directory. The result is false both when nothing
 * exists there and when the path cannot be checked.
 */
fun String.fileExists(): Boolean = File(this).exists()

fun queryCursor(query: String): Cursor = f_2.a().e().b(query)

fun boldTextInfo(bold: Boolean): TextInfo = TextInfo().setBold(bold)

/**
 * The entry is configured inside apply and then returned.
 */
fun permissionEntry(scenesType: Int, permissionList: List<String>): RequestPermissionEventEntry {
    return RequestPermissionEventEntry().apply {
        setScenesType(scenesType)
        setPermissionList(permissionList)
    }
}

/**
 * With (5, 1, 2, 10) the result is (5 - 1) * 2 + 10 = 18.
 */
fun scaleOffset(value: Float, times: Float, multiplier: Float, base: Float): Float {
    return (value - times) * multiplier + base
}

/**
 * An index outside 0 until length throws before transform runs; being inline, the lambda's body is
 * copied into the caller.
 */
inline fun CharSequence.invokeCharAt(index: Int, transform: (Char) -> Any?): Any? = transform(this[index])

/**
 * Adds the value d_2.a returns for the packet to bytes, then returns currentSize plus
 * packetAdapter, so 10 and 4 give 14 whatever was added.
 */
fun addPacketAndSum(
    packet: com.qiyukf.nimlib.push.packet.c.f_2,
    bytes: MutableList<Any?>,
    currentSize: Int,
    packetAdapter: Int
): Int {
    bytes.add(d_2.a(packet))
    return currentSize + packetAdapter
}

/**
 * As with the CharSequence version, an index outside the array throws before transform is called.
 */
inline fun UByteArray.invokeUByteAt(index: Int, transform: (UByte) -> Any?): Any? = transform(this[index])

inline fun UIntArray.invokeUIntAt(index: Int, transform: (UInt) -> Any?): Any? = transform(this[index])

inline fun ULongArray.invokeULongAt(index: Int, transform: (ULong) -> Any?): Any? = transform(this[index])

inline fun UShortArray.invokeUShortAt(index: Int, transform: (UShort) -> Any?): Any? = transform(this[index])

/**
 * A null adapter or layout manager appears as "null" in the label, and the returned string
 * includes whatever the builder held before.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(" $recyclerView, adapter:${recyclerView.adapter}, layout:${recyclerView.layoutManager}, context:${recyclerView.context}")
    return builder.toString()
}

/**
 * Calling toString() on a String returns the same String, so "id".concatStringInt(7) gives "id7".
 */
fun String.concatStringInt(value: Int): String = this.toString() + value

fun String.concatStringIntString(committed: Int, suffix: String): String = this.toString() + committed + suffix

/**
 * Values are joined in argument order, so "a".concatStringIntStringInt(1, "/", 2) gives "a1/2".
 */
fun String.concatStringIntStringInt(
    working: Int,
    committed: String,
    knownTotal: Int
): String = this.toString() + working + committed + knownTotal

fun String.concatStringLong(value: Long): String = this.toString() + value

/**
 * The Uri is added through its toString() form.
 */
fun String.concatStringUri(value: Uri): String = this + value

/**
 * Throws if the receiver or the transform is null, naming the given parameter name; otherwise
 * returns the length.
 */
fun CharSequence.charSequenceLength(receiverName: String, transform: (CharSequence) -> Any?, transformName: String): Int {
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return length
}

fun String.concatFragment(value: Fragment, suffix: String): String = this + value + suffix

fun String.concatFile(value: File): String = this + value

/**
 * A null value is written as the text "null".
 */
fun String.concatObject(value: Any?): String = this + value

fun String.concatStrings(date: String): String = this + date

fun String.concatThreeStrings(location: String, line: String): String = this + location + line

fun String.concatFiveStrings(
    line: String,
    function: String,
    ancestors: String,
    hash: String
): String = this + line + function + ancestors + hash

/**
 * The builder keeps the appended text after the call, so a builder holding "n=" with 3 and ';'
 * returns "n=3;" and still holds it.
 */
fun StringBuilder.appendIntCharToString(value: Int, suffix: Char): String {
    append(value)
    append(suffix)
    return toString()
}

fun StringBuilder.appendIntStringToString(value: Int, suffix: String): String {
    append(value)
    append(suffix)
    return toString()
}

fun StringBuilder.appendStringCharToString(value: String, suffix: Char): String {
    append(value)
    append(suffix)
    return toString()
}

fun StringBuilder.appendTwoStringsToString(fileName: String, imageId: String): String {
    append(fileName)
    append(imageId)
    return toString()
}

/**
 * Int overflow wraps silently. If hashCode() is 7, addend 3 and factor 2, the result is (7 + 3) * 2 = 20.
 */
fun String.hashScaled(addend: Int, factor: Int): Int = (hashCode() + addend) * factor

fun StringBuilder.appendThreeStringsToString(line: String, row: String, column: String): String {
    append(line)
    append(row)
    append(column)
    return toString()
}

/**
 * The Boolean is appended as "true" or "false".
 */
fun StringBuilder.appendBoolCharToString(value: Boolean, suffix: Char): String {
    append(value)
    append(suffix)
    return toString()
}
