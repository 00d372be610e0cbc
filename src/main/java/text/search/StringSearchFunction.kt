/*
 * Finds the first place, at or after a start index, where any of several targets occurs in a
 * character sequence, and returns that position with the match length, or null when nothing
 * matches. The constructor's mode sets how targets is read: mode 0 takes it as a CharArray of
 * single characters, and any other mode takes it as a list of strings. A lone case-sensitive
 * string goes through one indexOf call. Case-insensitive or multi-string searches instead walk
 * every index in order and try each string at that index.
 */
package text.search

import charrange.NumberProgression
import charrange.NumberRange
import collection.ListUtils
import kotlin.Pair as DataField
import kotlin.jvm.internal.Lambda

class StringSearchFunction(val targets: Any, val ignoreCase: Boolean, val mode: Int) :
    Lambda<DataField<Int, Int>?>(2), Function2<CharSequence, Int, DataField<Int, Int>?> {
    override fun invoke(sequence: CharSequence, startIndex: Int): DataField<Int, Int>? {
        var dataField: DataField<Int, String>? = null
        if (mode == 0) {
            val charIndex = StringUtils.indexOfAny(sequence, targets as CharArray, startIndex, ignoreCase)
            if (charIndex >= 0) {
                // A character hit always has length 1.
                return DataField(Integer.valueOf(charIndex), 1)
            }
        } else {
            val list = targets as List<String>
            if (ignoreCase || list.size != 1) {
                // A negative start is clamped to 0, so the scan never reads before the sequence.
                var index = if (startIndex < 0) 0 else startIndex
                val progression: NumberProgression = NumberRange(index, sequence.length, 1)
                val step = progression.step
                val last = progression.last
                // The loop is skipped when the progression is empty, as when the start lies past
                // the sequence, and the result stays null.
                if (step > 0 && index <= last || step < 0 && last <= index) {
                    search@ while (true) {
                        // At each index the first string in list order that matches wins, so with
                        // targets ["ab", "abc"] and "abc" at that index the reported length is 2,
                        // not 3.
                        for (str: String in list) {
                            if (sequence is String) {
                                if (StringUtils2.regionMatches(0, index, str.length, str, sequence as String, ignoreCase)) {
                                    dataField = DataField(Integer.valueOf(index), str)
                                    break@search
                                }
                            } else if (StringUtils.regionMatches(str, 0, sequence, index, str.length, ignoreCase)) {
                                dataField = DataField(Integer.valueOf(index), str)
                                break@search
                            }
                        }
                        // Stopping on equality with last, before adding step, checks the final
                        // index once and never steps beyond it.
                        if (index == last) break
                        index += step
                    }
                }
            } else {
                val candidates: Iterable<String> = list
                // This branch runs only when the list holds exactly one string, so neither
                // exception below can fire here.
                val single = if (candidates is List<String>) {
                    ListUtils.single(candidates)
                } else {
                    val iterator = candidates.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Collection is empty.")
                    }
                    val element = iterator.next()
                    if (iterator.hasNext()) {
                        throw IllegalArgumentException("Collection has more than one element.")
                    }
                    element
                }
                val stringIndex = StringUtils.indexOf(sequence, single, startIndex, false, 4)
                if (stringIndex >= 0) {
                    dataField = DataField(Integer.valueOf(stringIndex), single)
                }
            }
        }
        // The matched string is reduced to its length, so both branches return the same (index,
        // length) shape.
        return dataField?.let { DataField(it.first, it.second.length) }
    }
}
