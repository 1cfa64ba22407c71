// Stand-in for the B4A runtime's class-module base: each class module keeps its BA in ba.
package anywheresoftware.b4a;

public interface B4AClass {
	public static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
