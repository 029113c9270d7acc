/*
 * Callback for a back press that an activity forwards; it returns nothing, so the implementer owns
 * the whole response.
 */
package app.insulin.calc.common.fragment.base;

/**
 * Takes a back press that an activity hands on instead of popping its own back stack.
 */
public interface Navigator {

    void navigateBack();
}
