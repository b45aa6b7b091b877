// Stand-in for AbstractResolvableFuture, by typealias to t.g_2; compile-only: nothing in the app runs it.
package resolvable

typealias ResolvableFuture = t.g_2
