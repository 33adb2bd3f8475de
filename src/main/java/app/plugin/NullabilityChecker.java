/*
 * Checks the Nonnull qualifier: a null value yields When.NEVER, anything else When.ALWAYS.
 */
package app.plugin;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

public class NullabilityChecker implements TypeQualifierValidator<Nonnull> {

    @Override
    public When forConstantValue(Nonnull qualifier, Object checkedValue) {
        return (checkedValue == null) ? When.NEVER : When.ALWAYS;
    }
}
