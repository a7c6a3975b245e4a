/*
 * Copies a collection into an Object array in iteration order. The reported size sets the starting
 * length, but the iterator decides the final count: the array grows if more elements arrive and is
 * trimmed if fewer do. The second form fills the caller's array when it is big enough.
 */
package runtime

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
  val size = this.size
  // Empty input returns the one shared zero-length array.
  if (size == 0) return EMPTY_ARRAY

  val iterator = this.iterator()
  if (!iterator.hasNext()) return EMPTY_ARRAY

  var result = arrayOfNulls<Any>(size)
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // More elements than the reported size: grow by about half
      var newSize = (i * 3 + 1) ushr 1
      // When i * 3 overflows, newSize comes out no larger than i, so it is capped just below
      // Int.MAX_VALUE instead.
      if (newSize <= i) {
        newSize = Int.MAX_VALUE - 2
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
      }
      result = result.copyOf(newSize)
    } else if (!iterator.hasNext()) {
      return result.copyOf(i)
    }
  }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
  val size = this.size
  if (size == 0) {
    // Setting index 0 to null marks where the content ends in the caller's array.
    if (array.isNotEmpty()) array[0] = null
    return array
  }

  val iterator = this.iterator()
  if (!iterator.hasNext()) {
    if (array.isNotEmpty()) array[0] = null
    return array
  }

  @Suppress("UNCHECKED_CAST")
  var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // More elements than the reported size: grow by about half
      var newSize = (i * 3 + 1) ushr 1
      if (newSize <= i) {
        newSize = Int.MAX_VALUE - 2
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
      }
      result = result.copyOf(newSize)
    } else if (!iterator.hasNext()) {
      if (result !== array) return result.copyOf(i)
      // The null just after the last element marks where the content ends.
      array[i] = null
      return array
    }
  }
}
