package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//이미지 정보 조회 (detailImage) 응답 item
@Getter
@Setter
@ToString(callSuper = true)
public class DetailImageResponse extends ResponseCommon {
	/**
	 * Kept as Strings, because even unquoted numbers arrive as text.
	 */
	private String imgname, originimgurl, smallimageurl, serialnum;
}
