/**
 * Holds a one-byte tag, the element it selects from ElementTable.ELEMENTS, and an int value, and
 * renders them as "label#value" text. format adds an inclusive range ending at value, whose width
 * of 50, 10, 5 or 3 is chosen by the element's code.
 */
public final class RangeDescriptor {
  public byte tag;
  public Element element;
  public int value;

  /**
   * Leaves element null, so it must be assigned before describe or format is called.
   */
  public RangeDescriptor() {}

  public RangeDescriptor(byte tag, int value) {
    this.tag = tag;
    this.value = value;
    // A negative tag or one past the table's end throws ArrayIndexOutOfBoundsException here.
    this.element = ElementTable.ELEMENTS[tag];
  }


  public final String describe() {
    return TextUtil.join(element.label, "#", String.valueOf(value));
  }

  // Appends the covered range "(start-value)", whose width depends on the element code.
  public final String format() {
    String result;
    if (element.code == 0
    ||  element.code == 1
    ||  element.code == 21
    ||  element.code == 22
    ||  element.code == 23
    ||  element.code == 24
    ||  element.code == 25
    ||  element.code == 26) {
      // Value 100 gives "(51-100)", fifty numbers inclusive.
      var start = value - 50 + 1;
      result = TextUtil.join(element.label, "#", String.valueOf(value)) + " (" + start + "-" + value + ")";
    } else if (element.code == 6
           ||  element.code == 7
           ||  element.code == 8
           ||  element.code == 9
           ||  element.code == 19) {
      var start = value - 10 + 1;
      result = TextUtil.join(element.label, "#", String.valueOf(value)) + " (" + start + "-" + value + ")";
    } else if (element.code == 2
           ||  element.code == 3
           ||  element.code == 4
           ||  element.code == 5
           ||  element.code == 10
           ||  element.code == 11
           ||  element.code == 12
           ||  element.code == 13
           ||  element.code == 14
           ||  element.code == 15
           ||  element.code == 17
           ||  element.code == 18
           ||  element.code == 20) {
      var start = value - 5 + 1;
      result = TextUtil.join(element.label, "#", String.valueOf(value)) + " (" + start + "-" + value + ")";
    } else if (element.code == 16) {
      // Value 9 gives "(7-9)".
      var start = value - 3 + 1;
      result = TextUtil.join(element.label, "#", String.valueOf(value)) + " (" + start + "-" + value + ")";
    } else {
      // Unlisted codes give the same text as describe, with no range.
      result = TextUtil.join(element.label, "#", String.valueOf(value));
    }
    return result;
  }


}
