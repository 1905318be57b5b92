/*
 * A subclass of the geo model that adds no fields or behaviour.
 */
package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

public final class NullGeoModel extends O2OLBSGeoModel {
}
