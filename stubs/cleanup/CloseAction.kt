// Stand-in for the awaitClose block, by typealias to () -> Unit; compile-only: nothing in the app runs it.
package cleanup

typealias CloseAction = () -> Unit
