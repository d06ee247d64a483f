/*
 * Emits a hash table's contents to a collector, with kind choosing the source: key and value
 * pairs, keys alone, or values from one of two other holder types. fullSlots returns the occupied
 * slot indices in ascending order, which index the parallel key and value arrays.
 */
package unnamed

class TableEntryIterator(
    private val kind: Byte,
    private val source: Any
) {

    suspend fun iterate(collector: Collector<Any?>) {
        when (kind.toInt()) {
            0 -> {
                val holder = source as MapHolder
                val slots = holder.slots
                for (index in fullSlots(slots.control)) {
                    collector.emit(TableEntry(slots.keys[index], slots.values[index]))
                }
            }
            1 -> {
                val holder = source as MapHolder
                val slots = holder.slots
                for (index in fullSlots(slots.control)) {
                    collector.emit(slots.keys[index])
                }
            }
            2 -> {
                val holder = source as Observer2
                val slots = holder.table
                for (index in fullSlots(slots.control)) {
                    collector.emit(slots.data[index])
                }
            }
            else -> {
                val cursor = source as Cursor
                val slots = cursor.slots
                for (index in fullSlots(slots.control)) {
                    collector.emit(slots.values[index])
                }
            }
        }
    }

    // A control byte below 0x80 marks an occupied slot; the last control word holds only 7 slots.
    private fun fullSlots(control: LongArray): List<Int> {
        val result = ArrayList<Int>()
        // Example: 3 control longs give (3-2)*8+7 = 15 slots; 2 give 7; 1 gives -1, an empty
        // range.
        val limit = (control.size - 2) * 8 + 7
        for (i in 0 until limit) {
            // Slot i is byte i mod 8 of word i/8, counted from the low byte.
            val byte = (control[i shr 3] ushr ((i and 7) * 8)) and 255L
            if (byte < 128L) result.add(i)
        }
        return result
    }
}
