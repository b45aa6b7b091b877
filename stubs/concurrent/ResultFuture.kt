// Stand-in for the Future of Guava Futures.getDone (typealias); compile-only: nothing in the app runs it.
package concurrent

typealias ResultFuture = java.util.concurrent.Future<*>
