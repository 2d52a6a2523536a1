/*
 * Creates two static C0.g_2 instances, each from a reducer singleton, a fixed int and false, once
 * at class initialization.
 */
package app.bluetooth.ui;

public abstract class ReducerHolder {
   public static final C0.g_2 rootReducer;
   public static final C0.g_2 sheetReducer;

   static {
      RootReducer root = RootReducer.INSTANCE;
      rootReducer = new C0.g_2(root, 30501498, false);
      SheetReducer sheet = SheetReducer.INSTANCE;
      sheetReducer = new C0.g_2(sheet, -1701926334, false);
   }
}
