/*
 * Stand-in for the Flow that Room 2.7's generated DAO returns for an observed query: it emits the
 * query's result now and again after each change to the observed tables.
 */
package stream

import kotlinx.coroutines.flow.Flow

class QueryStream<T>(flow: Flow<T>) : Flow<T> by flow
