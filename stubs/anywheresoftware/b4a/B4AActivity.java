// Stand-in for the runtime library's activity interface, written from main.java, its only caller.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
