/*
 * Produces a name string of key/value pairs: those from every StringPair in the container,
 * formatted once at construction, followed by whatever entries the VersionRegistry singleton holds
 * when getName is called. component() registers the class as a NameProvider whose factory collects
 * all StringPair instances.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements NameProvider {
   private final String userIds;
   private final VersionRegistry userInfo;

   public static ComponentBuilder<NameProvider> component() {
      return ComponentBuilder.builder(NameProvider.class).add(Dependency.setOf(StringPair.class)).factory(LibraryVersionInfo::create).build();
   }

   private static NameProvider create(ComponentContainer container) {
      return new LibraryVersionInfo(container.getAll(StringPair.class), VersionRegistry.getInstance());
   }

   LibraryVersionInfo(Set<StringPair> ids, VersionRegistry info) {
      this.userIds = joinIds(ids);
      this.userInfo = info;
   }

   @Override
   public String getName() {
      // Registry entries are read on each call; an empty registry gives only the stored string,
      // with no trailing space.
      return this.userInfo.getEntries().isEmpty() ? this.userIds : this.userIds + ' ' + joinIds(this.userInfo.getEntries());
   }

   /**
    * Formats each pair as key/value with single spaces between pairs, e.g. pairs a,1 and b,2 give
    * a/1 b/2; an empty set gives an empty string, and order follows the set's iterator.
    */
   private static String joinIds(Set<StringPair> ids) {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = ids.iterator();

      while(iterator.hasNext()) {
         StringPair info = (StringPair)iterator.next();
         builder.append(info.getKey());
         builder.append('/');
         builder.append(info.getValue());
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }
}
