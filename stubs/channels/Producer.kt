// Stand-in for kotlinx ProducerScope, by typealias to the real one; compile-only: nothing in the app runs it.
package channels

typealias Producer = kotlinx.coroutines.channels.ProducerScope<*>
