/*
 * Checks a constant against @MatchesPattern by compiling the annotation's pattern with its flags
 * and requiring the whole string to match, answering ALWAYS on a match and NEVER otherwise; the
 * value is cast to String.
 */
package app.plugin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.MatchesPattern;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

/**
 * <code>TypeQualifierValidator</code> for the <code>@MatchesPattern</code> qualifier.
 */
public class MatchesPatternValidator implements TypeQualifierValidator<MatchesPattern>
{

  public MatchesPatternValidator() {}

  @Override
  public When forConstantValue(MatchesPattern ann, Object value)
  {
    Pattern pattern = Pattern.compile(ann.value(), ann.flags());
    Matcher matcher = pattern.matcher(((String)value));
    if (matcher.matches())
      return When.ALWAYS;
    else
      return When.NEVER;
  }
  
};
