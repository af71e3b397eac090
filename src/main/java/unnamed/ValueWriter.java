/*
 * Writes to an OutputStream, returns itself from both conversion accessors and hands each
 * primitive to the object from its o() method, passing itself and the flag.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ValueWriter extends BaseWriter {
   public ValueWriter(OutputStream stream) {
      super(stream);
   }

   @Override
   public ValueWriter asValueWriter() {
      return this;
   }

   @Override
   public BaseWriter asWriter() {
      return this;
   }

   @Override
   public void writeTo(ASN1Primitive primitive, boolean flag) throws IOException {
      primitive.o().h(this, flag);
   }
}
