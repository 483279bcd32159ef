/*
 * Extension functions that wait on groups of coroutines: awaitAll returns an empty list for empty
 * input and otherwise passes an array to AwaitAll, while joinAll joins each job in turn.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

public suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
  if (isEmpty()) return emptyList<T>()
  return AwaitAll(this.toTypedArray()).await()
}

public suspend fun <T> Array<out Deferred<T>>.awaitAll(): List<T> {
  if (isEmpty()) return emptyList()
  return AwaitAll(this).await()
}

public suspend fun Collection<Job>.joinAll() {
  forEach { it.join() }
}

public suspend fun Array<out Job>.joinAll() {
  forEach { it.join() }
}
