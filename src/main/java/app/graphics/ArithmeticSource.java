/*
 * Interface whose evaluate hashes a point's three coordinates with hashCoordinates and passes that
 * hash plus the same point to computeFromSeed; create wraps the instance in a NodeWrapper.
 */
package app.graphics;

public interface ArithmeticSource extends KeyframeCompanion {
   float computeFromSeed(long hash, float x, float y, float z);

   @Override
   default NodeResult create(ModifierInput modifier) {
      return new NodeWrapper(this);
   }

   long hashCoordinates(float x, float y, float z);

   default float evaluate(float x, float y, float z) {
      long hashCoordinates = this.hashCoordinates(x, y, z);

      return computeFromSeed(hashCoordinates,x,y,z);
   }

   abstract float computeAt(long hashCoordinates, float x, float y, float z);
}
