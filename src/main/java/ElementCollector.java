/**
 * Builds slot elements sized by scaling an item width with per-index fixed-point factors from
 * OffsetTable, then appends each to ElementContainer's shared entries vector; the full factory
 * also records a static style code first.
 */
public final class ElementCollector extends ElementContainer {

   ElementCollector(int index, int column, boolean enabled, int width, int height, int padding, SlotItem item) {
      this.actualItemWidth = width;
      applySlotIndex(index);
   }

   ElementCollector(int index, int column, SimpleSlotItem item) {
      this.actualItemWidth = item.width;
      applySlotIndex(index);
   }

   /**
    * Multiplication binds tighter than the shift, so width 40 with a table value of 512 gives
    * 40*512>>10 = 20; the product must fit in an int.
    */
   private void applySlotIndex(int index) {
      slotIndex = index;
      // table values carry 10 fractional bits
      slotWidth = actualItemWidth * OffsetTable.offsetAt(index) >> 10;
      // Height is scaled from the width, not from a height value.
      slotHeight = actualItemWidth * OffsetTable.offsetY(index) >> 10;
   }

   public static void addSlot(int index,
                              int column,
                              boolean enabled,
                              short style,
                              int width,
                              int height,
                              int padding,
                              SlotItem item) {
      // Overwritten on each call, so it holds the style of the latest full slot.
      styleCode = style;
      ElementContainer.entries.addElement(new ElementCollector(index, column, enabled, width, height, padding, item));
   }

   public static void addSlotSimple(int index,
                                    int column,
                                    SimpleSlotItem item) {
      ElementContainer.entries.addElement(new ElementCollector(index, column, item));
   }

}
