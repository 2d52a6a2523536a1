/*
 * CoffeeTool subclass adding no behaviour; its constructor forwards all three arguments as given.
 */
package app.tools.coffee2;

import com.jalrezo.masterapp.tools.definitions.CoffeeTool;

import java.util.List;

public final class FrenchPressTool extends CoffeeTool {
    public FrenchPressTool(int i, int i2, List list) {
        super(i, i2, list);
    }
}
