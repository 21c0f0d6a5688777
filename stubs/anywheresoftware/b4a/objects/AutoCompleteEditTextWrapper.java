// Stand-in for the runtime library's auto-complete edit text wrapper, written from main.java.
package anywheresoftware.b4a.objects;

public class AutoCompleteEditTextWrapper extends EditTextWrapper {
}
