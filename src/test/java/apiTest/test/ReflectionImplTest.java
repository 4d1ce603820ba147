/*
 * Checks ReflectionImpl both ways: building a query string from a request VO's getters, and
 * filling response VOs from key-value maps.
 */
package apiTest.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import apiTest.vo.DetailImageResponse;
import apiTest.vo.DetailIntroRequest;

class ReflectionImplTest {

	@Test
	void invokeGetMethodAppendsOwnThenCommonFieldsLeavingOutNullAndEmpty() {
		DetailIntroRequest request = new DetailIntroRequest();
		request.setContentId("126508");
		request.setContentTypeId("");
		request.setMobileOS("ETC");
		// Own fields come before RequestCommon fields, the empty contentTypeId and null common
		// fields are left out, and each kept pair starts with an ampersand.
		assertEquals("x?_type=json&contentId=126508&MobileOS=ETC",
				ReflectionImpl.invokeGetMethod(request, new StringBuilder("x?_type=json")).toString());
	}

	@Test
	void invokeSetMethodFillsOneVoPerMapIgnoringUnknownKeys() {
		// Unknown keys such as nosuchkey are ignored, and each map fills a fresh VO, so the second
		// one's contentid stays null.
		List<DetailImageResponse> list = ReflectionImpl.invokeSetMethod(new DetailImageResponse(),
				List.of(Map.of("contentid", "126508", "imgname", "a", "nosuchkey", "x"), Map.of("serialnum", "2")));
		assertEquals(2, list.size());
		assertEquals("126508", list.get(0).getContentid());
		assertEquals("a", list.get(0).getImgname());
		assertEquals("2", list.get(1).getSerialnum());
		assertNull(list.get(1).getContentid());
	}
}
