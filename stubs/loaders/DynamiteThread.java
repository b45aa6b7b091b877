// Stand-in for the Play services Dynamite loader thread; compile-only: nothing in the app runs it.
package loaders;

public class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
