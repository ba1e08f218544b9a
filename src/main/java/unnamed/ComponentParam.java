package unnamed;

/**
 * Describes a parameter by a label, a class name and an optional parameter.
 */
public final class ComponentParam extends AnnotatedBase {

  /**
   * label and className are required fields.
   */
  @AnnotatedBase.Field(name = "label", required = true)
  public String label;

  @AnnotatedBase.Field(name = "class_name", required = true)
  public String className;

  /**
   * Optional, and null unless set.
   */
  @AnnotatedBase.Field(name = "parameter", required = false)
  public String parameter = null;
}
