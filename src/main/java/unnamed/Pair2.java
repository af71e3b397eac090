/*
 * Immutable holder for two values. Its equality treats null safely and compares both values in
 * their own positions.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public class Pair2<F, S> {
      public final F first;
      public final S second;

      public Pair2(F first, S second) {
         this.first = first;
         this.second = second;
      }

      public static <A, B> Pair2<A, B> of(A fst, B snd) {
         return new Pair2(fst, snd);
      }

      @Override
      public boolean equals(Object pair) {
         if (!(pair instanceof Pair2)) {
            return false;
         } else {
            Pair2 p = (Pair2) pair;
            // Checks the two values position by position, so (a, b) equals (a, b) but not (b, a)
            // unless a equals b.
            return ObjectsCompat.equals(p.first, this.first) && ObjectsCompat.equals(p.second, this.second);
         }
      }

      @Override
      public int hashCode() {
         // XOR of the two hashes, with null counting as 0. So (a, b) and (b, a) hash the same, and
         // a pair of two equal values such as ("x", "x") hashes to 0.
         return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
      }

      @Override
      public String toString() {
         return "Pair{" + this.first + " " + this.second + "}";
      }
   }
