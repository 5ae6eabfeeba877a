/*
 * Base for query filters, whose toString wraps the result of resolving the filter through a new
 * FilterVisitor.
 */
package app.query.filter;

import app.query.FieldAccessor;
import app.query.FilterVisitor;
import app.common.internal.parcel.BaseParcelable;

public abstract class AbstractFilter extends BaseParcelable implements FieldAccessor {
  @Override
  public String toString() {
    return String.format("Filter[%s]", this.resolve(new FilterVisitor()));
  }
}
