package adspace.moreinteraction.prodata;

/**
 * One placement's ad parameters, as the strategy's ad_place_data lists them.
 */
public class LowAdViewParameter extends AlignTInfo {
}
